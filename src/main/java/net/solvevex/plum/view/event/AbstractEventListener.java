/*
 * Two-argument process forwards to the varargs process with an empty parameter array.
 */
package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

public abstract class AbstractEventListener implements EventListener {
  public void process(Component source, String eventName) {
    process(source, eventName, new Object[]{});
  }
}
