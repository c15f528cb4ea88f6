/*
 * Shows the interaction's input fields as a FormView in the main window body, replacing whatever
 * the body held. The submit listener reads each field's UI value, invokes the method with them in
 * field order and shows any non-null result in the view. The reset listener clears the result.
 * Errors are logged and reported through the interaction manager rather than thrown.
 */
package net.solvevex.plum.interaction.action;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionContextUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.context.ViewSessionContextUtils;

import org.apache.log4j.Logger;

public class FormInteraction extends AbstractSimpleInteraction {
	private FormView subView;
	private static Logger logger = Logger.getLogger(FormInteraction.class);

	@Override
	public void start() {
		InteractionManager interactionManager = getInteractionManager();

		Form form = getInteractionManager().getCurrentForm();
		List<RichField> inputs = createInteractiveFields();
		// Nothing is displayed when there are no inputs or when the current form already contains
		// them.
		if (inputs.size() > 0 && (form == null || !form.contains(inputs))) {
			SessionContext sessionContext = SessionContextUtils
					.getCurrentSessionContext();
			MainWindow mainWindow = ViewSessionContextUtils.getWindowManager(sessionContext).getMainWindow();
			Component body = mainWindow.getBodyPanel();
			body.removeAllChildren();
			subView = new FormView(getName(), getDescription(), inputs,
					new ClickEventListener() {
						public void onClick(Component source) {
							// Parameters are read at click time, not when the view is built, so
							// they reflect the user's latest edits.
							Object[] parameters = new Object[inputs.size()];
							for (int i=0; i<inputs.size(); i++) {
								parameters[i] = inputs.get(i).getUIValue();
							}
														
							try {
								Object result = invokeMethod(parameters);
								if (result != null) 
									subView.setResult(result);
							} catch (Exception e) {
								e.printStackTrace();
								logger.error(e);
								interactionManager.inform("error:" + e.getMessage());
							}
						}
					});
			this.subView.addResetListener(new ClickEventListener() {				
				public void onClick(Component source) {
					// The result is cleared with a null Component; the cast picks the setResult
					// overload that takes a Component.
					subView.setResult((Component)null);
				}
			});
			body.addChild(subView);
			this.subView.focus();
		}

		return;
	}

}
