/*
 * Adapts the generic process callback to a one-argument onEvent, dropping the event name and
 * parameters before delegating.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class SimpleEventListener extends AbstractEventListener {
    public abstract void onEvent(Component source);

    @Override
    public void process(Component source, String eventName, Object... parameters) {
        onEvent(source);
    }
}
