/*
 * Lets a subclass reuse another private builder. Each build call is forwarded to target with the
 * model's runtime class added, and the supported view classes are read from target.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.Set;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractPrivateViewBuilder;
import net.solvevex.plum.viewgeneration.PrivateViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public abstract class AbstractDelegatePrivateViewBuilder extends AbstractPrivateViewBuilder {
    /**
     * Set by the subclass constructor, as ArrayListViewBuilder does; both methods dereference it,
     * so it must be assigned before either is called.
     */
    protected PrivateViewBuilder target;
    @Override
    public Component build(Object model, Class viewClass, ViewBuildContext context) {
        return target.build(model, model.getClass(), viewClass, context );
    }

    @Override
    public Set<Class> getSupportedViewClasses() {
        return this.target.getSupportedViewClasses();
    }
}
