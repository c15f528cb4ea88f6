package net.solvevex.plum.view.layout;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/**
 * Base class for components that arrange their child components.
 */
public class Layout extends Component {

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
