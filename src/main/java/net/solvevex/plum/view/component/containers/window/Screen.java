/*
 * A component that dispatches to the visitor's Screen overload in accept and returns whatever the
 * visitor returns.
 */
package net.solvevex.plum.view.component.containers.window;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class Screen extends Component {

    public Screen() {
        init();
    }

    private void init() {

    }


    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
