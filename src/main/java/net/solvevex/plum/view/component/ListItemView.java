/*
 * Plain container component for one list row; it adds only visitor dispatch.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

public class ListItemView extends Component {

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
