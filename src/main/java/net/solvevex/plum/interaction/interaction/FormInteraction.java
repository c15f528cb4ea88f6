/*
 * Shows an interaction as a form inside the main window's body panel: after the PREPARE phase the
 * body is cleared and replaced by a FormView built from the inputs. The submit listener runs the
 * main phase with the inputs' UI values and shows the result in the same view. The reset listener
 * clears that result. Both listeners reach the view through the subView field.
 */
package net.solvevex.plum.interaction.interaction;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindow;

import org.apache.log4j.Logger;

public class FormInteraction extends AbstractSimpleInteraction {

    private FormView subView;

    private static Logger logger = Logger.getLogger(FormInteraction.class);


    public void start() {
        final InteractionManager interactionManager = getInteractionManager();
        List<Input> inputs = createInteractiveFields();

        invoke(CommandPhase.PREPARE.name(), inputs);
        // Without inputs the body panel is left as it is and nothing is shown.
        if (inputs.size() > 0) {
            MainWindow mainWindow = SessionUtils.getCurrentSessionContext().getView();

            Component body = mainWindow.getBodyPanel();
            body.clear();

            subView = new FormView(getName(), getDescription(), inputs, new ClickEventListener() {
                public void onClick(Component source) {
                    // Values are read when the form is submitted, in input order, so parameters[i]
                    // matches inputs.get(i).
                    Object[] parameters = new Object[inputs.size()];
                    for (int i = 0; i < inputs.size(); i++) {
                        parameters[i] = inputs.get(i).getUIValue();
                    }
                    try {
                        Object result = invokeMainPhase(parameters);
                        // A null result leaves any earlier result on display.
                        if (result != null) {
                            subView.setResult(result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error(e);
                        interactionManager.inform("error:" + e.getMessage());
                    }
                }
            });

            subView.addResetListener(new ClickEventListener() {
                public void onClick(Component source) {
                    subView.setResult((Component) null);
                }
            });
            body.addChild(subView);
            subView.focus();
        }
    }

}
