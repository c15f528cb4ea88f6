/*
 * Turns a generic event into a typed callback. The source is treated as the ObjectBrowser, the
 * first parameter as the action cell and the second as its entity.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class CreateActionColumnEventListener extends AbstractEventListener {

	public abstract void onCreateActionColumn(ObjectBrowser<Object> objectBrowser,Component cell,Object entity);

	@Override
	public void process(Component source, String eventName,
			Object... parameters) {
		// The event must carry at least two parameters, and the first must be a Component.
		Component cell=(Component)parameters[0];
		Object entity=parameters[1];
		
		onCreateActionColumn((ObjectBrowser<Object>)source,cell, entity);
		
	}

}
