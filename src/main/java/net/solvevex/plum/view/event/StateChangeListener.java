package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

/**
 * Event listener call backs for state change events
 * 
 */
public abstract class StateChangeListener extends AbstractEventListener {

  @Override
  public void process(Component source, String eventName, Object[] parameters) {
    // Source, event name and parameters are ignored; every routed event triggers the callback.
    onStateChange();
  }

  public abstract void onStateChange();

}
