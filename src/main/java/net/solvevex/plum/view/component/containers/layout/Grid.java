package net.solvevex.plum.view.component.containers.layout;

import net.solvevex.plum.view.Visitor;
import net.solvevex.plum.view.component.Component;

/**
 * <p>
 *     A basic grid layout.
 * </p>
 *
 * The number of columns is given by cols; a header row can be enabled.
 */
public class Grid extends Component {

    private boolean headEnabled = false;
    protected int cols;

    /**
     * cols is stored unchecked, so zero or negative counts are kept.
     */
    public Grid(int cols) {
        this.cols = cols;
    }

    public void setHeaderEnabled(boolean b) {
        this.headEnabled = b;
    }

    public boolean isHeaderEnabled() {
        return this.headEnabled;
    }

    @Override
    public Object accept(Visitor visitor) {
        // Here this is typed as Grid, so visit(Grid) runs; the raw Visitor makes the result an
        // Object.
        return visitor.visit(this);
    }

    public int getCols() {
        return this.cols;
    }
}
