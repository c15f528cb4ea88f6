/*
 * View-side factories: a class with its superclasses up to Component, or Component alone to accept
 * any view.
 */
package net.solvevex.plum.viewgeneration.classexpr;

import net.solvevex.plum.view.component.Component;

public class ViewClassExpressions extends ClassExpressions{
	public static ClassExpr downToAny(Class clazz) {
		return new BetweenSubclass(clazz, Component.class);
	}
	public static ClassExpr any() {
		return new Single(Component.class);
	}	
}
