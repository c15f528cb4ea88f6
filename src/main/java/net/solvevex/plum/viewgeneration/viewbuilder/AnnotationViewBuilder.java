/*
 * Builds an application window from a model object. The title comes from the Application
 * annotation or the class name, and the window is an instance of the concrete view class named by
 * the View annotation. Its menu panel gets a menu bar generated from the model's action tree. A
 * ROLE_CHANGED listener rebuilds that bar, so the menus follow whatever the action builder yields
 * at that moment. The build context passed to build is not used.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.action.annotation.Application;
import net.solvevex.plum.interaction.action.annotation.View;
import net.solvevex.plum.interaction.action.builder.ActionBuilder;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.AppView;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;
import net.solvevex.util.StringUtils;

public class AnnotationViewBuilder extends AbstractSimpleViewBuilder {

	@Override
	public Component build(Object model, ViewBuildContext context) {
		return createAppView(model);
	}

	private AppView createAppView(Object model) {
		Class modelClass = model.getClass();
		Application applicationAnnotation = (Application) modelClass.getAnnotation(Application.class);

		String appName = null;
		// A missing annotation or an empty name falls back to the simple class name, passed
		// through camelCaseToHumanReadable.
		if (applicationAnnotation != null && !applicationAnnotation.name().isEmpty()) {
			appName = applicationAnnotation.name();
		} else {
			appName = StringUtils.camelCaseToHumanReadable(modelClass.getSimpleName());
		}

		AppView view = null;
		View viewAnnotation = (View) modelClass.getAnnotation(View.class);
		// The model class must carry View, which hasViewAnnotation checks; otherwise this line
		// throws NullPointerException.
		Class viewJavaClass = viewAnnotation.concreteViewClass();
		try {
			// Needs an accessible no-arg AppView subclass; instantiation, cast or setter failures
			// are rethrown unchecked.
			view = (AppView) viewJavaClass.newInstance();
			view.setModel(model);
			view.setTitle(appName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		createMenu(view, model);

		return view;
	}

	private void createMenu(final MainWindow view, final Object model) {
		ActionBuilder actionBuilder = new ActionBuilder(model);
		ModuleTreeNode rootNode = actionBuilder.build();
		MenuBar menuBar = createMenuBar(rootNode);
		view.getMenuPanel().addChild(menuBar);

		// Each event builds a fresh action tree and clears the panel before adding the new bar, so
		// the panel holds only the latest menus.
		view.addEventListener("ROLE_CHANGED", new AbstractEventListener() {
			@Override
			public void process(Component source, String eventName, Object... parameters) {
				ActionBuilder actionBuilder = new ActionBuilder(model);
				ModuleTreeNode rootNode = actionBuilder.build();
				MenuBar menuBar = createMenuBar(rootNode);
				view.getMenuPanel().removeAllChildren();
				view.getMenuPanel().addChild(menuBar);
			}
		});
	}

	private MenuBar createMenuBar(ModuleTreeNode rootNode) {
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		// The action tree is rendered as one Menu, whose children become the bar's top-level
		// entries.
		Component menuNode = viewFactory.create(rootNode, ViewClassExpressions.single(Menu.class),
				ViewBuildContext.DEFAULT);

		// move the generated menu's children into a menu bar
		MenuBar menuBar = new MenuBar();
		for (Component child : menuNode.getChildrenComponents()) {
			menuBar.addChild(child, true);
		}
		return menuBar;
	}

	@Override
	public Class getModelClass() {
		return null;
	}

	/**
	 * True when View is present, which createAppView requires.
	 */
	public static boolean hasViewAnnotation(Class modelClass) {
		View viewAnnotation = (View) modelClass.getAnnotation(View.class);
		return viewAnnotation != null;
	}

	@Override
	public Class getViewClass() {
		return AppView.class;
	}

}
