/*
 * Action named by getName and applied to a component of type T.
 */
package net.solvevex.plum.view.event;

import net.solvevex.plum.view.component.Component;

public interface ViewAction<T extends Component> {
  void execute(T component);

  String getName();

}
