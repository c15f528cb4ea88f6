package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

/**
 * Event listener call backs for value change events, fired with the old and the new value
 */
public abstract class ValueChangeListener<T> extends AbstractEventListener {

  @Override
  public void process(Component source, String eventName, Object... parameters) {
    onValueChange(source, (T) parameters[0], (T) parameters[1]);
  }

  public abstract void onValueChange(Component source, T oldValue, T newValue);

}
