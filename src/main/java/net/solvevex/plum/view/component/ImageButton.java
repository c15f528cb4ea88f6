package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * A button shown as an image; visitors handle it apart from Button.
 */
public class ImageButton extends Button {

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
