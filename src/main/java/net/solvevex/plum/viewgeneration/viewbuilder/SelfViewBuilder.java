/*
 * Lets a model that implements Visible build its own view: build passes the requested view class
 * and context straight to its toView.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.Visible;

public class SelfViewBuilder extends AbstractPrivateViewBuilder {
	
	@Override
	public Component build(Object model, Class viewClass,
			ViewBuildContext context) {
		// A model that does not implement Visible fails here with ClassCastException.
		Visible visible = (Visible)model;
		return visible.toView(viewClass, context);
	}

	/**
	 * Not require it.
	 */
	@Override
	public Class getModelClass() {
		return null;
	}

}
