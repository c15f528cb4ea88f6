/*
 * Fallback collection view whose rows are labels holding plain strings.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Label;

public class UnknownCollectionView extends
		AbstractCollectionView<Label, String> {

	@Override
	protected Label createInputComponent() {
		return new Label();
	}

	@Override
	protected boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	@Override
	protected String getInputValue(Label input) {
		return input.getText();
	}

	@Override
	protected void setInputValue(Label input, String value) {
		// Null is shown as an empty label.
		if (value == null) {
			value = "";
		}
		input.setText(value);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
