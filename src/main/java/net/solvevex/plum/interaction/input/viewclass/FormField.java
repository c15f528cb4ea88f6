/*
 * Abstract base component for form fields; accept double-dispatches to the visitor's FormField
 * overload and returns its result.
 */
package net.solvevex.plum.interaction.input.viewclass;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public abstract class FormField extends Component {

    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
