/*
 * Binds String elements to TextBox components, copying text both ways with no parsing, so reading
 * a value never fails.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.TextBox;

public class StringCollectionView extends
		AbstractCollectionView<TextBox, String> {

	@Override
	protected TextBox createInputComponent() {
		return new TextBox();
	}

	/**
	 * Null and "" both count as empty, so a blank text box reads as an empty element.
	 */
	@Override
	protected boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	@Override
	protected String getInputValue(TextBox input) {
		return input.getText();
	}

	@Override
	protected void setInputValue(TextBox input, String value) {
		// Null is shown as blank text.
		if (value == null) {
			value = "";
		}
		input.setText(value);
	}

	/**
	 * Passing this with its static type picks the visitor's StringCollectionView overload.
	 */
	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
	
}
