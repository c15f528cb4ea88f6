/*
 * Invokes a no-argument model method and puts what it returns into the main window's body panel,
 * replacing everything there. A returned Component is used directly; any other object is turned
 * into a view by the application ViewFactory, guided by the class lists on the method's Action
 * annotation. Every failure, including a null result or no view being built, is rethrown wrapped
 * in a RuntimeException rather than reported to the user.
 */
package net.solvevex.plum.interaction.action;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.action.annotation.Action;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.context.ViewSessionContextUtils;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

import org.apache.log4j.Logger;

public class SubViewAction extends AbstractSingleMethodInteraction {
	private FormView subView;

	public SubViewAction(Object model) {
		super(model);
	}

	public SubViewAction(Object model, String methodName) {
		super(model, methodName);
	}

	private static Logger logger = Logger.getLogger(SubViewAction.class);

	@Override
	public void start() {
		// The annotation is read only when the result is not a Component, and in that case the
		// method must carry Action.
		Action actionAnnotation = method.getAnnotation(Action.class);
		try {
			Object result = method.invoke(model);
			if (result == null)
				throw new RuntimeException("subView is null.");
			ViewFactory viewFactory = PlumApplicationContextUtils
					.getViewFactory();
			Component subView = null;
			if (result instanceof Component) {
				subView = (Component) result;
			} else {
				// With no model classes listed, only the view classes guide creation; otherwise
				// both lists are passed.
				if (actionAnnotation.modelClasses().length == 0) {
					subView = viewFactory.create(result, ClassExpressions
							.many(actionAnnotation.viewClasses()));
				} else {
					subView = viewFactory.create(result, ClassExpressions
							.many(actionAnnotation.modelClasses()),
							ClassExpressions.many(actionAnnotation
									.viewClasses()));
				}
				if (subView == null) {
					throw new RuntimeException(
							"failed to create view for modeclass:"
									+ result.getClass().getSimpleName());
				}
			}
			SessionContext sessionContext = SessionContextUtils
					.getCurrentSessionContext();
			// The window manager is looked up through the current session, so the body that
			// changes belongs to that session's main window.
			WindowManager windowManager = ViewSessionContextUtils
					.getWindowManager(sessionContext);
			Panel body = windowManager.getMainWindow().getBodyPanel();
			body.removeAllChildren();
			body.addChild(subView);
			return;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}
}
