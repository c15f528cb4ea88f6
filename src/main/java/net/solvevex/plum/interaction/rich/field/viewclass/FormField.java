/*
 * Abstract form-field component whose accept dispatches to the visitor overload chosen for
 * FormField.
 */
package net.solvevex.plum.interaction.rich.field.viewclass;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public abstract class FormField extends Component {
	
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
