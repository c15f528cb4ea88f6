/*
 * Base for view actions that keeps the name given at construction and leaves execute to
 * subclasses.
 */
package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

public abstract class AbstractViewAction<T extends Component> implements
    ViewAction<T> {

  private String name;

  public AbstractViewAction(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return this.name;
  }

}
