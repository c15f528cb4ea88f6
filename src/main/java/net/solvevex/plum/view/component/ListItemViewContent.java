/*
 * Plain container component for a list row's content; it adds only visitor dispatch.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

public class ListItemViewContent extends Component {

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
