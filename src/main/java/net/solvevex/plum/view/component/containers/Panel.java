/*
 * A component that adds nothing but visitor dispatch: accept calls the Panel overload of visit and
 * returns its result.
 */
package net.solvevex.plum.view.component.containers;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class Panel extends Component {

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
