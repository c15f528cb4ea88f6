/*
 * Subclasses only name a delegate model class; build asks the application's view factory to create
 * the component from the model, that class, this builder's view class and the context.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;

/**
 * 委托的建造器， 不需要用户实现build， 交由视图工厂按委托的模型类产出一个对应的视图。
 */
public abstract class AbstractDelegateViewBuilder extends AbstractSimpleViewBuilder {

    /**
     * Decides which model type's view the factory produces.
     */
    protected abstract Class getDelegateModelClass();

    @Override
    public Component build(Object model, ViewBuildContext context) {
        ViewFactory factory = PlumApplicationContextUtils.getViewFactory();

        return factory.create(model, getDelegateModelClass(), getViewClass(), context);
    }
}
