/*
 * Builds an editable form for a bean. Inputs are created from the bean's class, filled from its
 * current property values and wrapped in a FormView. A stateChange event on the form copies each
 * input's UI value back into the bean property of the same name.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.List;

import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.RichFieldUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

import org.apache.commons.beanutils.PropertyUtils;

public class BeanFormViewBuilder extends AbstractFormViewBuilder {
    @Override
    public Component build(final Object model, ViewBuildContext context) {
        Class modelClass = model.getClass();
        BeanInputs beanInputs = InputFactory.create(modelClass, model);
        List<Input> inputs = beanInputs.getInputs();
        // Inputs are populated before the form is built, so the view starts with the bean's
        // current values.
        RichFieldUtils.readModelValues(model, inputs);
        final FormView formView = build(inputs, context);
        EventListener listener = new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                // Property names come from each input's name. Any setter or conversion failure
                // aborts the loop, so inputs after the failing one are not written.
                for(Input field: formView.getAllInputs()) {
                    String key = field.getName();
                    Object val = field.getUIValue();
                    try {
                        PropertyUtils.setProperty(model, key, val);
                    } catch (Exception e) {
                        throw new RuntimeException("set field value failed.", e);
                    }
                }
            }
        };
        formView.addEventListener("stateChange", listener);
        return formView;
    }
    @Override
    public Class getModelClass() {
        return Bean.class;
    }
}
