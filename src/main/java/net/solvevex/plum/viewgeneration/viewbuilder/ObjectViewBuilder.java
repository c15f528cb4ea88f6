/*
 * Renders any model as a Label showing its toString text, but only when the requested view class
 * is exactly Component; any other view class gives null.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class ObjectViewBuilder extends AbstractPrivateViewBuilder {

	public ObjectViewBuilder() {
		// Component is the only view class this builder registers.
		addSupportedViewClasses(Component.class);
	}

	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		if (Component.class == viewClass) {
			String text = model.toString();
			Label label = new Label();
			label.setText(text);
			return label;
		}
		return null;
	}
	
	@Override
	public Class getModelClass() {
		return Object.class;
	}
}
