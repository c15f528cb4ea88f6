/*
 * Replaces the main window body with a log panel followed by a form. It runs the READ phase as
 * soon as it starts. On each submit it collects the UI values, runs the main phase and shows its
 * result in the form, then runs the CHECK phase. READ and CHECK results are turned into views and
 * appended to the log panel, so the log grows with every successful submit. Any exception from a
 * submit is logged and reported to the user through the interaction manager.
 */
package net.solvevex.plum.lib.extra.interaction.readsubmitcheck;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

public class ReadSubmitCheckInteraction extends AbstractSimpleInteraction {

	private VerticalLayout logPanel;
	private FormView formView;
	private static Logger logger=Logger.getLogger(ReadSubmitCheckInteraction.class);
	

	public void start() {
		final InteractionManager interactionManager = this
				.getInteractionManager();

		// The submit listener and read/check share this one list, so parameters[i] always
		// corresponds to inputs.get(i).
		final List<Input> inputs = createInteractiveFields();
		MainWindow mainWindow = SessionUtils.getCurrentSessionContext().getView();
		Component body = mainWindow.getBodyPanel();
		// Clears whatever the previous interaction left in the body.
		body.clear();
		VerticalLayout vbox=new VerticalLayout();
		logPanel=new VerticalLayout();
		formView = new FormView(getName(),getDescription(), inputs, new ClickEventListener() {
			public void onClick(Component source) {
				Object[] parameters = new Object[inputs.size()];
				for (int i = 0; i < inputs.size(); i++) {
					parameters[i] = inputs.get(i).getUIValue();
				}
				try {
					Object result = invokeMainPhase(parameters);
					// A null result leaves the previously shown result in place.
					if (result != null) {
						formView.setResult(result);
					}
					// CHECK runs only if the main phase did not throw. A failure skips it and goes
					// to the catch block.
					check(inputs);
				} catch (Exception e) {
					e.printStackTrace();
					logger.error(e);
					interactionManager.inform("error:"+e.getMessage());
				}
			}
		});
		formView.addResetListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				// The cast picks the Component overload of setResult, so null clears the shown
				// result.
				formView.setResult( (Component)null);
				
			}});
		// The log panel is added first, ahead of the form.
		vbox.addChild(logPanel);
		vbox.addChild(formView);
		body.addChild(vbox);
		// logPanel must already be assigned here, since read appends to it.
		read(inputs);
		formView.focus();
	}
	
	
	
	private void read(List<Input> inputs){
		
		// Passes the enum name, the string form that Phase.valueOf turns back into the constant.
		Object result=invoke(Phase.READ.name(),inputs);
		Component view=this.getViewFactory().create(result, ViewClassExpressions.any());
		this.logPanel.addChild(view);
	}
	private void check(List<Input> inputs){
		
		Object result=invoke(Phase.CHECK.name(),inputs);
		Component view=this.getViewFactory().create(result, ViewClassExpressions.any());
		this.logPanel.addChild(view);
	}

	

}
