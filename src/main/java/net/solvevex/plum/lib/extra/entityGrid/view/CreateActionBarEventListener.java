/*
 * Turns the generic event callback into a typed hook by casting the source to an entity grid and
 * passing it with the action bar to onCreateActionBar.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class CreateActionBarEventListener extends AbstractEventListener {
    public abstract void onCreateActionBar(EntityGrid<Object> entityGrid, Component actionBar);
    @Override
    public void process(Component source, String eventName, Object... parameters) {
        // parameters[0] must be the action bar component; an empty array throws
        // ArrayIndexOutOfBoundsException.
        Component bar = (Component) parameters[0];
        // A source that is not an EntityGrid throws ClassCastException here.
        onCreateActionBar((EntityGrid<Object>) source, bar);
    }
}
