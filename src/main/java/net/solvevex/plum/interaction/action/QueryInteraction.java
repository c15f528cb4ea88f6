/*
 * Runs a model method as an on-page query. start builds a form from the method's input fields and
 * puts it in the main window body in place of whatever was there. Nothing is invoked until the
 * form's submit event fires. The listener then reads the field values, calls the method with them
 * and hands the result to setResult, which turns it into a component shown inside the same form
 * view. The formView field links the two steps, so setResult works only after start has run.
 */
package net.solvevex.plum.interaction.action;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.RichFieldUtils;
import net.solvevex.plum.interaction.action.annotation.Action;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.WindowManager;
import net.solvevex.plum.view.context.ViewSessionContextUtils;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

public class QueryInteraction extends AbstractSimpleInteraction {
	/**
	 * Replaced on every start, so a submit from an older form still writes its result into the
	 * newest form view.
	 */
	private FormView formView;

	@Override
	public void start() {
		final List<RichField> inputs = createInteractiveFields();
		// Values are read when the submit event fires, not when the form is built. Exceptions from
		// the method are not caught here.
		EventListener submitListener = new AbstractEventListener() {
			public void process(Component source, String eventName, Object... parameters) {
				Object[] values = RichFieldUtils.getValuesAsArray(inputs);
				Object result = invokeMethod(values);
				QueryInteraction.this.setResult(result);				
			}			
		};

		formView = new FormView(getName(), getDescription(), inputs, submitListener);
		setSubView(formView);
	}
	
	private void setResult(Object result) {
		Action actionAnnotation = method.getAnnotation(Action.class);
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		Component resultComp = null;		
		// A null result skips view creation and passes null to the form view.
		if(result != null) {
			if (result instanceof Component) {
				resultComp = (Component) result;				
			} else {
				// With no model classes, only the view classes select the view; otherwise both
				// sets are passed to the factory.
				if (actionAnnotation.modelClasses().length == 0) {
					resultComp = viewFactory.create(result, ClassExpressions.many(actionAnnotation.viewClasses()));		
				} else {
					resultComp = viewFactory.create(result, ClassExpressions.many(actionAnnotation.modelClasses()),
							ClassExpressions.many(actionAnnotation.viewClasses()));
				}
				if (resultComp == null)
					throw new RuntimeException("failed to create view for modeclass:" + result.getClass().getSimpleName());
			}
		}
		this.formView.setResult(resultComp);	
	}
	
	/**
	 * Replaces the entire body content of the main window with subView.
	 */
	private void setSubView(Component subView) {
		SessionContext sessionContext = SessionContextUtils.getCurrentSessionContext();
		WindowManager windowManager = ViewSessionContextUtils.getWindowManager(sessionContext);
		Panel body = windowManager.getMainWindow().getBodyPanel();
		// Clearing first keeps only one sub-view in the body.
		body.removeAllChildren();
		body.addChild(subView);
	}
}
