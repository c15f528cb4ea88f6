/*
 * Invokes the model's action method with no arguments and places its result, as a view, in a
 * region of the main window under a bold heading with the interaction's name and description. A
 * Component result is used as is. Any other object is turned into a view by the ViewFactory, using
 * the Action annotation's styles, view classes and optional model classes. Subclasses may adjust
 * the view through postProcess before it is added.
 */
package net.solvevex.plum.interaction.action;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.action.annotation.Action;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.context.ViewSessionContextUtils;
import net.solvevex.plum.view.layout.VerticalBox;
import net.solvevex.plum.view.misc.Font;
import net.solvevex.plum.view.misc.FontWeight;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

import org.apache.log4j.Logger;

public class SubViewInteraction extends AbstractSimpleInteraction {
	private FormView subView;
	private static Logger logger = Logger.getLogger(SubViewInteraction.class);

	@Override
	public void start() {
		Action actionAnnotation = method.getAnnotation(Action.class);
		try {
			// The method is called without arguments, so it must declare no parameters.
			Object result = this.method.invoke(this.model);
			if (result == null)
				throw new RuntimeException("subView is null.");

			ViewFactory viewFactory = PlumApplicationContextUtils
					.getViewFactory();
			Component subView = null;
			if (result instanceof Component) {
				subView = (Component) result;
			} else {
				ViewBuildContext ctx = new ViewBuildContext();
				ctx.addStyle(actionAnnotation.styles());
				// When no model classes are listed, only the view class expressions select the
				// view; otherwise both model and view expressions are passed.
				if (actionAnnotation.modelClasses().length == 0) {
					subView = viewFactory.create(result, ClassExpressions
							.many(actionAnnotation.viewClasses()), ctx);
				} else {
					subView = viewFactory.create(result, ClassExpressions
							.many(actionAnnotation.modelClasses()),
							ClassExpressions.many(actionAnnotation
									.viewClasses()), ctx);
				}
				if (subView == null)
					throw new RuntimeException(
							"failed to create view for modeclass:"
									+ result.getClass().getName());
			}
			postProcess(subView);
			SessionContext sessionContext = SessionContextUtils
					.getCurrentSessionContext();
			WindowManager windowManager = ViewSessionContextUtils
					.getWindowManager(sessionContext);
			MainWindowRegion region = this.getRegion();
			// Without a configured region, the view goes to MAIN_CONTENT.
			if (region == null)
				region = MainWindowRegion.MAIN_CONTENT;
			Component regionComp = windowManager.getMainWindow().getRegion(
					region);
			// The region is cleared first, so the new view replaces its previous content.
			regionComp.clear();
			
			Font fontLarge = new Font("large");
			fontLarge.setWeight(FontWeight.BOLD);
			Label nameLabel = new Label(getName());
			nameLabel.setFont(fontLarge);
			Label descLabel = new Label(getDescription());		
			VerticalBox vbox = new VerticalBox();
			vbox.addChild(nameLabel);
			vbox.addChild(descLabel);
			vbox.addChild(subView);
			
			regionComp.addChild(vbox);
		} catch (Exception e) {
			// Any failure, including an invocation error and a null result or view, reaches the
			// caller wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
		return;
	}
	
	protected void postProcess(Component subView) {
		
	}

}
