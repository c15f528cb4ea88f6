package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.view.Visitor;
import net.solvevex.plum.view.component.Component;

public class EntityGridRow extends Component {
    /**
     * Double dispatch: the visitor picks its overload for EntityGridRow specifically.
     */
    public Object accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
