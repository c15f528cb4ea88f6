/*
 * Static factories for class expressions: a range of superclasses, a single class, or several
 * classes.
 */
package net.solvevex.plum.viewgeneration.classexpr;

public class ClassExpressions {
	public static ClassExpr between(Class clazz, Class superClass) {
		return new BetweenSubclass(clazz, superClass);
	}
	
	public static ClassExpr single(Class clazz) {
		return new Single(clazz);
	}

	public static ClassExpr many(Class... classes) {
		return new Many(classes);
	}
}
