/*
 * Builder bound to one model class and one view class, so its build needs only the model and the
 * context.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;

public interface SimpleViewBuilder extends ViewBuilder{
	Class getModelClass();
	Class getViewClass();
	Component build(Object model, ViewBuildContext context);

}
