/*
 * Turns a generic event into a typed callback. The source is treated as the ObjectBrowser and the
 * first parameter as its action bar.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;

public abstract class CreateActionBarEventListener extends AbstractEventListener {

	public abstract void onCreateActionBar(ObjectBrowser<Object> entityGrid,Component actionBar);

	
	@Override
	public void process(Component source,String eventName,Object ... parameters) {
		// The event must carry at least one parameter, and it must be a Component.
		Component bar=(Component)parameters[0];
		onCreateActionBar((ObjectBrowser<Object>)source,bar);
		
	}

}
