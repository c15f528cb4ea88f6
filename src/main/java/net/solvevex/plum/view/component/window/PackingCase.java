/*
 * Component with no state of its own; accept only dispatches it to the visitor.
 */
package net.solvevex.plum.view.component.window;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class PackingCase extends Component {

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
