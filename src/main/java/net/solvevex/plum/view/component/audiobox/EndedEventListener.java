/*
 * Adapts the generic process callback to onEnded, passing only the source and ignoring the event
 * name and any parameters. AudioBox.addEndedListener registers it.
 */
package net.solvevex.plum.view.component.audiobox;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class EndedEventListener extends AbstractEventListener {
    public abstract void onEnded(Component source);

    @Override
    public void process(Component source, String eventName, Object... parameters) {
        onEnded(source);
    }
}
