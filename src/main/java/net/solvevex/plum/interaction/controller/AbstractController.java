package net.solvevex.plum.interaction.controller;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.EventListener;

/**
 * Binds a model to its widget: the widget's "beforeUpdateView" event pulls the model value into
 * the widget, and its "stateChange" event pushes the widget value back into the model.
 */
public abstract class AbstractController<M, V extends Component> implements Controller {
    private M model;
    private V view;

    public AbstractController(M model, V view) {
        this.model = model;
        this.view = view;

        view.addEventListener(Component.EVENT_BEFORE_UPDATE_VIEW, new EventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                updateViewState();
            }
        });
        view.addEventListener(Component.EVENT_STATE_CHANGE, new EventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                updateModelState();
            }
        });
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    @Override
    public abstract void updateViewState();

    @Override
    public abstract void updateModelState();
}
