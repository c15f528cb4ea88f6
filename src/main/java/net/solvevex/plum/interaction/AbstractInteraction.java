/*
 * Base class for interactions: init stores the model, view and context that a subclass's start()
 * works on, so init is expected to run before start, while the interaction manager and view
 * factory are fetched from shared static lookups on each call.
 */
package net.solvevex.plum.interaction;

import net.solvevex.common.Context;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.context.InteractionContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.ViewFactory;

public abstract class AbstractInteraction implements Interaction {
    protected Object model;
    protected Component view;
    protected Context context;

    /**
     * Only assigns references and checks nothing, so null arguments stay null in the fields.
     */
    public void init(Object model, Component view, Context context) {
        this.model = model;
        this.view = view;
        this.context = context;
    }

    public Object getModel() {
        return model;
    }

    public Context getContext() {
        return context;
    }

    protected InteractionManager getInteractionManager() {
        return InteractionContextUtils.getInteractionManager();
    }

    protected ViewFactory getViewFactory() {
        return PlumApplicationContextUtils.getViewFactory();
    }

    @Override
    public abstract void start();

}
