/*
 * Runs an interaction as a dialog. start creates the inputs, runs the PREPARE phase on them and
 * fills bound inputs from OGNL expressions on the context. It asks the user through a form when
 * any input is visible, then calls the main phase with the collected values. A non-null result is
 * shown through the interaction manager; an exception from the main phase is logged and reported
 * as an error message.
 */
package net.solvevex.plum.interaction.interaction;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.RichFieldUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.ognl.OgnlUtils;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

public class DialogInteraction extends AbstractSimpleInteraction {


    private static Logger logger = Logger.getLogger(DialogInteraction.class);


    protected int visibleInputSize(List<Input> fields) {
        int size = 0;
        for (Input field : fields) {
            if (field.isVisible()) {
                size++;
            }
        }
        return size;
    }

    protected boolean input(List<Input> fields) {
        InteractionManager interactionManager = getInteractionManager();
        int visibleInputSize = visibleInputSize(fields);
        // With no visible input no form is shown and true is returned, so the main phase runs
        // straight away; false comes back only when the form ends with CANCEL.
        if (visibleInputSize > 0) {
            Form form = interactionManager.scan(I18nUtils.getI18nText(name, null), fields);
            if (form.getModalResult() == ModalResult.CANCEL) {
                return false;
            }
        }
        return true;
    }

    protected void onSuccess(Object result) {
        InteractionManager interactionManager = getInteractionManager();
        if (result != null) {
            interactionManager.inform("Result",result,ViewClassExpressions.downToAny(ListView.class));

        }
    }

    protected void onError(Exception error) {
        InteractionManager interactionManager = getInteractionManager();
        logger.error(error);
        interactionManager.inform("Error", error.getMessage());
    }

    public void start() {

        List<Input> inputs = createInteractiveFields();

        invoke(CommandPhase.PREPARE.name(), inputs);

        // Binding runs after PREPARE and before the form opens, so bound values are already set
        // when the user sees the inputs.
        bind(inputs);


        if (!input(inputs)) {
            return;
        }
        Object[] parameters =RichFieldUtils.getValuesAsArray(inputs);
        try {
            Object result = invokeMainPhase(parameters);
            onSuccess(result);
        } catch (Exception e) {
            onError(e);
        }

    }

    /**
     * Sets each bindable input from its bind expression evaluated against context and returns how
     * many were set. Any evaluation failure is rethrown as a RuntimeException, which stops start
     * before the form and outside the onError handling.
     */
    private int bind(List<Input> inputs) {
        int count = 0;
        for (Input input : inputs) {
            if (input.canBind()) {
                try {
                    Object bindValue = OgnlUtils.getOgnlValue(context, input.getBind());
                    input.bindValue(bindValue);
                    count++;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return count;
    }
}
