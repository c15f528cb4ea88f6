/*
 * Turns the generic event callback into a typed hook: subclasses implement onCreateActionColumn,
 * and process unpacks the event's cell and entity and passes them along with the source grid.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class CreateActionColumnEventListener extends AbstractEventListener {
    public abstract void onCreateActionColumn(EntityGrid<Object> entityGrid, Component cell, Object entity);
    @Override
    public void process(Component source, String eventName, Object... parameters) {
        // Parameters must carry the cell at index 0 and the entity at index 1; fewer elements or a
        // non-Component first element make the call throw.
        Component cell = (Component) parameters[0];
        Object entity = parameters[1];
        onCreateActionColumn((EntityGrid<Object>)source, cell, entity);
    }
}
