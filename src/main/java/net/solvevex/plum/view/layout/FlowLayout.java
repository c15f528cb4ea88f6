package net.solvevex.plum.view.layout;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * A flow layout arranges components in a directional flow, much like lines of
 * text in a paragraph.
 */
public class FlowLayout extends Layout {

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
