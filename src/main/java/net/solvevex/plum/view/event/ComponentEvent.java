/*
 * Event pairing a component with the view action to run on it; execute applies that action to that
 * component, and the getters return both as stored.
 */
package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

public class ComponentEvent extends Event {
  private Component component;
  private ViewAction action;

  public ComponentEvent(Component component, ViewAction action) {
    this.component = component;
    this.action = action;
  }

  public void execute() {
    action.execute(component);
  }

  public Component getComponent() {
    return component;
  }

  public ViewAction getAction() {
    return action;
  }
}
