/*
 * Puts an input form for the interaction's model method into the main window's body and runs that
 * method on submit. start() builds the interactive fields and, only when there are some and the
 * current form does not already contain them, replaces the body's content with a FormView. The
 * FormView's click listener reads the field values, validates every field, and then either reports
 * the errors through the interaction manager or invokes the method. A non-null result is shown in
 * the same subview, which is why the view is kept in a field.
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
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.context.ViewSessionContextUtils;

import org.apache.log4j.Logger;

public class FormAndResultInSubviewInteraction extends AbstractSimpleInteraction {
    /**
     * Assigned in start() before the view is added, so the click listener can read it to show the
     * result.
     */
    private FormView subView;

    public FormAndResultInSubviewInteraction(Object model) {
        super(model);
    }

    public FormAndResultInSubviewInteraction(Object model, String methodName) {
        super(model, methodName);
    }

    private static Logger logger = Logger.getLogger(FormAndResultInSubviewInteraction.class);

    @Override
    public void start() {
        final InteractionManager interactionManager = getInteractionManager();
        Form form = getInteractionManager().getCurrentForm();
        final List<RichField> inputs = createInteractiveFields();
        // With no inputs, no view is created and the method is never invoked.
        if (inputs.size() > 0) {
            if (form == null || !form.contains(inputs)) { //create new subview
                SessionContext sessionContext = SessionContextUtils.getCurrentSessionContext();
                MainWindow mainWindow = ViewSessionContextUtils.getWindowManager(sessionContext).getMainWindow();
                Panel body = mainWindow.getBodyPanel();
                // Clearing first leaves the new subview as the body's only child.
                body.removeAllChildren();
                this.subView = new FormView(inputs, new ClickEventListener() {
                    public void onClick(Component source) {
                        // Values are read in field order, so parameters[i] comes from
                        // inputs.get(i).
                        Object[] parameters = new Object[inputs.size()];
                        for (int i = 0; i < inputs.size(); i++) {
                            parameters[i] = inputs.get(i).getValue();
                        }
                        int errorCount = 0;
                        StringBuilder validationErrors = new StringBuilder();
                        for (RichField field : inputs) {
                            if (!field.validate()) {
                                errorCount++;
                                // A field "age" with errors "required" and "too small" adds
                                // "age:required;too small;".
                                validationErrors.append(field.getName() + ":");
                                for (String errMsg : field.getValidationErrors()) {
                                    validationErrors.append(errMsg + ";");
                                }
                            }
                        }
                        // A single invalid field blocks the invocation.
                        if (errorCount > 0) {
                            interactionManager.inform(validationErrors.toString());
                        } else {
                            try {
                                Object result = invokeMethod(parameters);
                                // A null result leaves whatever the subview was already showing.
                                if (result != null) {
                                    subView.setResult(result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                logger.error(e);
                                interactionManager.inform("error:" + e.getMessage());
                            }
                        }
                    }
                });
                body.addChild(subView);
            }
        }
    }
}
