/*
 * A grid cell that reports its parent's border when it has none of its own, and sends visitors to
 * their Cell overload.
 */
package net.solvevex.plum.view.component.grid;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.InheritStyleComponent;
import net.solvevex.plum.view.component.attribute.Border;

public class Cell extends InheritStyleComponent {

	@Override
	public Border getBorder() {
		// With no own border, the parent's getBorder result is returned; with no parent, the null
		// own border is returned.
		if (this.border == null) {
			Component parent = (Component) this.getParent();
			if (parent != null) {
				return parent.getBorder();
			}
		}
		return this.border;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
