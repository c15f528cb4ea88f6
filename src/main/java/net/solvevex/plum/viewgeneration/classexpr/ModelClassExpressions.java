/*
 * Model-side factories: a class with its whole superclass chain up to Object, or a model's runtime
 * class.
 */
package net.solvevex.plum.viewgeneration.classexpr;

public class ModelClassExpressions extends ClassExpressions{
	public static ClassExpr downToAny(Class clazz) {
		return new BetweenSubclass(clazz, Object.class);
	}
	
	public static ClassExpr defaultClass(Object model) {
		return new DefaultModelClass(model);
	}
}
