/*
 * Adapts the generic ViewBuilder call to the simpler build by dropping the model and view class
 * arguments, which a simple builder fixes itself.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;

public abstract class AbstractSimpleViewBuilder  implements SimpleViewBuilder{

	@Override
	public Component build(Object model, Class modelClass, Class viewClass, ViewBuildContext context) {
		return build(model, context);
	}

	
	@Override
	public abstract Component build(Object model, ViewBuildContext context);
	
	@Override
	public String toString() {
		String modelClassName = this.getModelClass() == null ? "null" : getModelClass().getName();
		String viewClassName = this.getViewClass() == null ? "null" : getViewClass().getSimpleName();
		// Same padded layout as the multi-view builders, with one view class name; null classes
		// print as "null".
		return String.format("%-32s: %-64s --> %-32s", getClass().getSimpleName(), modelClassName, viewClassName);
	}


}
