package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

/**
 * Event listener call backs for keypress events only
 * 
 */
public abstract class KeyPressListener extends AbstractEventListener {

  @Override
  public void process(Component source, String eventName, Object[] parameters) {
    // Expects parameters[0] to be a Long key code, so fire key presses with parameters.
    onKeyPress((Long) parameters[0]);
  }

  public abstract void onKeyPress(long keyCode);

}
