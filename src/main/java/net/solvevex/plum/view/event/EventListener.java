package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

/**
 * Receives events fired by a component.
 * 
 */
public interface EventListener {

  /**
   * Handles an event fired by a component.
   * 
   * @param source the component that fired the event
   * @param eventName the name of the event
   * @param parameters additional event parameters
   */
  public void process(Component source, String eventName, Object... parameters);

}
