/*
 * Builds a view by handing the model back to the application's view factory under a different
 * model class. A subclass thereby reuses whatever builder is registered for that class while
 * keeping its own view class.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;

public abstract class AbstractDelegateSimpleViewBuilder extends AbstractSimpleViewBuilder {
    /**
     * The model class the factory looks up instead of the model's own; HashMapFormViewBuilder
     * returns Map.
     */
    protected abstract Class getDelegateModelClass();
    @Override
    public Component build(Object model, ViewBuildContext context) {
        ViewFactory factory = PlumApplicationContextUtils.getViewFactory();
        return factory.create(model, getDelegateModelClass(), getViewClass(), context);
    }
}
