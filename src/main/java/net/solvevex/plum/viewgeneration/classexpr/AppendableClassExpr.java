/*
 * Base for class expressions: a subclass's own classes come first, followed by each appended
 * expression's classes in the order they were appended.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import java.util.ArrayList;
import java.util.List;

public abstract class AppendableClassExpr implements ClassExpr {
	List<ClassExpr> list = new ArrayList<ClassExpr>();
	
	public AppendableClassExpr() {
	}

	public ClassExpr append(ClassExpr expr) {
		list.add(expr);
		// Returns this, so appends can be chained.
		return this;
	}

	public List<Class> getClasses() {
		List<Class> result = new ArrayList<Class>();

		for (ClassExpr expr : list) {
			result.addAll(expr.getClasses());
		}

		return result;
	}
}
