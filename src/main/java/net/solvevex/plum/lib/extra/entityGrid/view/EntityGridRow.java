/*
 * Entity-grid row component; accept passes the row to the visitor and returns whatever it
 * produces.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class EntityGridRow extends Component {
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
