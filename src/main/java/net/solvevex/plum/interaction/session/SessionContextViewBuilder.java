/*
 * Builds display components for session models. A list item becomes one Label showing who is
 * connected from where, and every other view class goes to the inherited object builder.
 */
package net.solvevex.plum.interaction.session;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListItemViewContent;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.viewbuilder.ObjectViewBuilder;

/**
 * SessionContext的视图构造器.
 * 
 * 
 */
public class SessionContextViewBuilder extends ObjectViewBuilder {

	public SessionContextViewBuilder() {
		addSupportedViewClasses(Component.class, ListItemViewContent.class);
	}

	/**
	 * The model is a Session. List items get a one-line label, and every other view class uses the
	 * default object builder.
	 */
	@Override
	public Component build(Object model, Class viewClass, ViewBuildContext context) {
		// Any model that is not a Session throws ClassCastException here.
		Session session = (Session) model;
		SessionContext sc = session.getContext();

		if (ListItemViewContent.class == viewClass) {
			Label label = new Label();

			String str = String.format("%s@%s(%s) on %s",
					sc.getUserId(), sc.getClientHost(), sc.getClientIp(), sc.getClientAgent());
			label.setText(str);

			return label;
		}

		return super.build(model, viewClass, context);
	}

	@Override
	public Class getModelClass() {
		return SessionContext.class;
	}
}
