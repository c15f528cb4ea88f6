package net.solvevex.plum.view.layout;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Layout within orientation set to horizontal
 */
public class HorizontalLayout extends Layout {

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
