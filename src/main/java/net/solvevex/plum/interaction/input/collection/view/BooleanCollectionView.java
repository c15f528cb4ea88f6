/*
 * Collection view with one check box per row, reading and writing Boolean values through the check
 * box's checked state.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.CheckBox;

public class BooleanCollectionView extends
		AbstractCollectionView<CheckBox, Boolean> {

	@Override
	protected CheckBox createInputComponent() {
		return new CheckBox();
	}

	@Override
	protected Boolean getInputValue(CheckBox input) {
		return input.isChecked();
	}

	@Override
	protected void setInputValue(CheckBox input, Boolean value) {
		// A null element leaves the new row's check box as it was created, rather than setting it.
		if (value != null) {
			input.setChecked(value);
		}
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
