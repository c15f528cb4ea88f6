/*
 * Builds a form for the value an Accessor holds. The value is fetched once and rendered through
 * the view factory as a bean form. On submit the form fires its stateChange event, then writes the
 * value back through the accessor.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.model.Accessor;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;

public class AccessorFormViewBuilder extends AbstractFormViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
        Accessor accessor = (Accessor)model;
        Object element = accessor.get();
        // The model class expression starts from the element's default class and appends Bean, so
        // builders registered for Bean are also candidates for the element.
        ClassExpr modelClassExpr = ModelClassExpressions.defaultClass(element).append(ClassExpressions.single(Bean.class));
        ClassExpr viewClassExpr = ClassExpressions.single(FormView.class);
        FormView formView = (FormView)PlumApplicationContextUtils.getViewFactory().create(element, modelClassExpr, viewClassExpr);
        formView.setSubmitEventHandler(new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                // Firing stateChange first lets listeners, such as the one BeanFormViewBuilder
                // registers, copy input values into element before accessor.set stores it.
                formView.notifyEventListeners("stateChange");
                accessor.set(element);
            }
        });
        return formView;
    }
    @Override
    public Class getModelClass() {
        return Accessor.class;
    }
}
