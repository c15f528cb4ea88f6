/*
 * Lists a class, then its superclasses up to a given superclass, then the classes of any appended
 * expressions.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.ArrayList;
import java.util.List;

public class BetweenSubclass extends AppendableClassExpr {
	private Class clazz;
	private Class superClass;

	public BetweenSubclass(Class clazz, Class superClass) {
		this.clazz = clazz;
		this.superClass = superClass;
	}

	public List<Class> getClasses() {
		List<Class> result = new ArrayList<Class>();

		if (clazz == superClass) {
			result.add(clazz);
		} else {
			result.add(clazz);

			Class klass = clazz;
			// If superClass is not in the chain, the walk stops after adding Object, and
			// superClass is not added.
			while (klass != Object.class) {
				klass = klass.getSuperclass();

				if (klass == null) {
					result.add(superClass);
					break;
				} else {
					result.add(klass);
					if (klass == superClass) {
						break;
					}
				}
			}
		}

		result.addAll(super.getClasses());
		return result;
	}
}
