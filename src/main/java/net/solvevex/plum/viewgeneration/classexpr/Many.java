/*
 * Yields the given classes in argument order, then the classes of any appended expressions.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.ArrayList;
import java.util.List;

public class Many extends AppendableClassExpr {
	private Class[] classes;

	public Many(Class... classes) {
		// The array is stored as given, and getClasses reads it on each call.
		this.classes = classes;
	}

	public List<Class> getClasses() {
		List<Class> result = new ArrayList<Class>();
		for (Class cls : classes) {
			result.add(cls);
		}

		result.addAll(super.getClasses());
		return result;
	}

}
