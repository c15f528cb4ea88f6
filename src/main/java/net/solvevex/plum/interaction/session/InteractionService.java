/*
 * Builds and tears down the view for one user session. createSessionView asks the shared
 * ViewFactory for an AppView of the session model, optionally restores saved view state, and gives
 * the view a fresh WindowManager that also registers it. It then shows the view, binds the view
 * context and an interaction manager to the session, and records model and view in the
 * SessionContext. destroySessionView closes whatever window the session context holds.
 */
package net.solvevex.plum.interaction.session;

import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.WindowInteractionManager;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.context.InteractionContextUtils;
import net.solvevex.plum.view.component.containers.window.AppView;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.context.ViewContext;
import net.solvevex.plum.view.context.ViewContextUtils;
import net.solvevex.plum.view.state.Rebuildable;
import net.solvevex.plum.view.state.ViewState;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

/**
 * 一个用于构建和销毁用户会话视图的toolkit.
 * 
 */
public class InteractionService {
	public static void createSessionView(SessionContext sessionContext, SessionConfig config, ViewState viewState) {
		// create appview
		Object model = config.getModel();

		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		// The cast assumes the factory honours the single-class expression and returns an AppView.
		AppView appView = (AppView) viewFactory.create(model, ViewClassExpressions.single(AppView.class),
				ViewBuildContext.DEFAULT);

		if (appView instanceof Rebuildable) {
			// A null viewState means a fresh view; saved state is applied only when the AppView
			// can rebuild itself.
			if (viewState != null) {
				Rebuildable rebuildable = (Rebuildable) appView;
				rebuildable.load(viewState);
			}
		}

		// initialize window manager
		WindowManager windowManager = new WindowManager();
		appView.setWindowManager(windowManager);

		// do not forget to register mainwindows(appview) to windowmanager
		windowManager.register(appView);
		appView.show();

		// initialize viewenvironment
		ViewContext viewContext = ViewContextUtils.getViewContext(appView);
		viewContext.setSessionContext(sessionContext);
		viewContext.setWindowManager(windowManager);

		InteractionManager interactionManager = new WindowInteractionManager(appView);
		InteractionContextUtils.setInteractionManager(sessionContext, interactionManager);

		sessionContext.setModel(model);
		sessionContext.setView(appView);
	}

	public static void destroySessionView(Session session) {
		Window window = session.getContext().getView();
		// No view is recorded if creation threw before setView, so null is skipped.
		if (window != null) {
			window.closeWindow();
		}
	}
}
