/*
 * Runs a method-backed interaction as a fixed sequence: build the input fields, let subclasses
 * adjust them, ask the user for values through a form, invoke the method with those values in
 * field order, then report the result or the error. The before-input and after-input methods are
 * empty hooks for subclasses.
 */
package net.solvevex.plum.interaction.action;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.RichFieldUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

public class DialogInteraction extends AbstractSimpleInteraction {
	private static Logger logger = Logger.getLogger(DialogInteraction.class);

	protected void beforeInput(List<RichField> fields) {
	}

	protected boolean input(List<RichField> fields) {
		InteractionManager interactionManager = getInteractionManager();

		Form form = getInteractionManager().getCurrentForm();
		// A form is shown only when there are fields and the current form does not already hold
		// them. Cancelling it returns false, so start stops before invoking the method.
		if (fields.size() > 0
				&& (form == null || !form.contains(fields))) {
			form = interactionManager.scan(I18nUtils.getI18nText(
					this.name, null), fields);
			if (form.getModalResult() == ModalResult.CANCEL)
				return false;
		}
		return true;
	}

	protected void afterInput(List<RichField> fields) {
	}

	protected void onSuccess(Object result) {
		InteractionManager interactionManager = getInteractionManager();
		// A null result, for example from a void method, shows nothing.
		if (result != null)
			interactionManager.inform("Result", result, ViewClassExpressions
					.downToAny(ListView.class));
	}

	protected void onError(Exception error) {
		InteractionManager interactionManager = getInteractionManager();
		logger.error(error);
		interactionManager.inform("Error", error.getMessage());
	}

	@Override
	public void start() {
		List<RichField> inputs = createInteractiveFields();

		beforeInput(inputs);
		if (!input(inputs))
			return;
		afterInput(inputs);

		// Values are passed by position, so the field order must match the method's parameter
		// order.
		Object[] parameters = RichFieldUtils.getValuesAsArray(inputs);
		try {
			Object result = invokeMethod(parameters);
			onSuccess(result);
		} catch (Exception e) {
			onError(e);
		}
	}

}
