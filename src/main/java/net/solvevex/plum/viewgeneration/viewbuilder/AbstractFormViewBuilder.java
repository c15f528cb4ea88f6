/*
 * Base for builders that produce a FormView. It fixes the view class and supplies a helper that
 * wraps a list of inputs in a new form, ignoring the context.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public abstract class AbstractFormViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Class getViewClass() {
        return FormView.class;
    }
    protected FormView build(List<Input> fields, ViewBuildContext context) {
        return new FormView(fields);
    }
}
