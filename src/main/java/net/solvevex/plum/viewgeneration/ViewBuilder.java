/*
 * Common entry point that builds a view component from a model, its class, a requested view class
 * and a context; the caller's assignment fixes the result type.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;

public interface ViewBuilder{
	<T extends Component>T build(Object model, Class modelClass, Class<? extends Component> viewClass, ViewBuildContext context);
}
