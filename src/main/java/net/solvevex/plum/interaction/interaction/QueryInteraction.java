/*
 * Shows a form built from the interaction's inputs in the main window body. On each submit, it
 * runs the main phase with the current input values and shows the returned value as the form's
 * result. start builds the form and wires up the submit listener. setResult turns the returned
 * value into a Component, guided by the Result annotation on the method, and hands it to the form.
 * The form is kept in a field that setResult reads, so results can only be shown after start has
 * run.
 */
package net.solvevex.plum.interaction.interaction;

import java.util.List;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.RichFieldUtils;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.interaction.annotation.Result;
import net.solvevex.plum.interaction.session.SessionUtils;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;

public class QueryInteraction extends AbstractSimpleInteraction {



    /**
     * Assigned in start before the form is shown, so it is already set whenever the submit
     * listener calls setResult.
     */
    private FormView formView;

    public void start() {

        // Final so the listener can capture it; each submit reads the values from this same list,
        // in its order.
        final List<Input> inputs = createInteractiveFields();


        // Each submit reruns the main phase with the current input values and replaces the result.
        // Exceptions are not caught here, so they leave the listener.
        EventListener submitListener = new AbstractEventListener() {
            public void process(Component source, String eventName, Object... parameters) {
                Object[] values = RichFieldUtils.getValuesAsArray(inputs);
                Object result = invokeMainPhase(values);
                setResult(result);
            }
        };

        formView = new FormView(getName(), getDescription(), inputs, submitListener);

        setSubView(formView);

    }


    private void setResult(Object result) {
        // Read on every result, from the method this interaction invokes.
        Result resultAnnotation = method.getAnnotation(Result.class);
        ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
        Component resultComp = null;
        // A null result is passed on as null, which clears the result area.
        if (result != null) {
            if (result instanceof Component) {
                resultComp = (Component) result;
            } else {
                if (resultAnnotation != null) {
                    // With no model classes listed, only the view classes narrow the choice;
                    // otherwise both lists do.
                    if(resultAnnotation.modelClasses().length==0){
                        resultComp = viewFactory.create(result,ClassExpressions.many(resultAnnotation.viewClasses()));
                    }else{
                        resultComp = viewFactory.create(result,
                                        ClassExpressions.many(resultAnnotation.modelClasses()),
                                        ClassExpressions.many(resultAnnotation.viewClasses()));
                    }


                } else {
                    // Without Result, any view that is a Component may be built.
                    resultComp = viewFactory.create(result,
                            ClassExpressions.single(Component.class));
                }
                // Throws when no view matches the result's class, rather than showing an empty
                // result.
                if (resultComp == null) {
                    throw new RuntimeException("failed to create view for modeclass:" + result.getClass().getSimpleName());
                }
            }
        }
        formView.setResult(resultComp);
    }


    private void setSubView(Component subView) {

        MainWindow mainWindow = SessionUtils.getCurrentSessionContext().getView();
        Panel body = mainWindow.getBodyPanel();
        // Clearing first leaves only this view in the body.
        body.clear();
        body.addChild(subView);
    }

}
