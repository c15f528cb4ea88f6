package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Number input; the number is its data.
 */
public class SpinBox extends AbstractDataComponent<Integer> {

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
