/*
 * Wraps a GenericViewComponent in a Dialog titled with the model's title and holding its component
 * in the content panel. The reported view class is Window, while the built view is a Dialog. Any
 * failure while building is rethrown unchecked.
 */
package net.solvevex.plum.lib.viewbuilder;

import net.solvevex.plum.interaction.model.GenericViewComponent;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class UIComponentViewBuilder extends AbstractSimpleViewBuilder {
	public Component build(Object model, ViewBuildContext context) {
		Dialog view = null;
		GenericViewComponent comp = (GenericViewComponent) model;

		try {
			view = new Dialog();

			view.setTitle(comp.getTitle());
			view.getContentPanel().addChild(comp.getComponent());

			return view;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Class getModelClass() {
		return GenericViewComponent.class;
	}

	@Override
	public Class getViewClass() {
		return Window.class;
	}
}
