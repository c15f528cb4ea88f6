package net.solvevex.plum.view.layout;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Layout within orientation set to vertical
 */
public class VerticalLayout extends Layout {

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
