/*
 * Yields exactly one class, then the classes of any appended expressions.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.ArrayList;
import java.util.List;

public class Single extends AppendableClassExpr {
	private Class clazz;

	public Single(Class clazz) {
		this.clazz = clazz;
	}

	public List<Class> getClasses() {
		List<Class> result = new ArrayList<Class>();
		result.add(clazz);
		result.addAll(super.getClasses());
		return result;
	}

}
