/*
 * Declares SessionManagerImpl as its model class and builds a ListView over the list returned by
 * getSessionList, ignoring the requested view class and build context.
 */
package net.solvevex.plum.interaction.session;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.viewbuilder.ObjectViewBuilder;

/**
 * {@link SessionManager}的视图构造器.
 */
public class SessionManagerViewBuilder extends ObjectViewBuilder {

	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		// The cast fails with ClassCastException if a model that is not a SessionManager reaches
		// this builder.
		SessionManager sm = (SessionManager) model;
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		return viewFactory.create(sm.getSessionList(), ListView.class);
	}

	@Override
	public Class getModelClass() {
		return SessionManagerImpl.class;
	}
}
