package net.solvevex.plum.view.layout;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * A layout that arranges its components (or cells) into rows and columns.
 */
public class GridLayout extends Layout {

  /**
   * Protected so subclasses can change it; zero or negative values are stored unchecked.
   */
  protected int cols;

  /**
   * Construct a GridLayout with a specific number of columns
   * 
   * @param cols number of columns
   */
  public GridLayout(int cols) {
    this.cols = cols;
  }

  public int getCols() {
    return cols;
  }

  @Override
  public Object accept(ComponentVisitor visitor) {
    return visitor.visit(this);
  }

}
