/*
 * Collection view whose rows are text boxes; subclasses only turn text into T through str2Obj, and
 * values are displayed with toString.
 */
package net.solvevex.plum.interaction.input.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.TextBox;

public abstract class AbstractTextBoxCollectionView<T> extends
		AbstractCollectionView<TextBox, T> {

	@Override
	protected TextBox createInputComponent() {
		return new TextBox();
	}

	@Override
	protected T getInputValue(TextBox input) {
		T v = null;
		// Any exception from parsing yields null, so blank or unparseable text reads as an empty
		// row.
		try {
			v = str2Obj(input.getText());
		} catch (Exception e) {
		}
		return v;
	}

	@Override
	protected void setInputValue(TextBox input, T value) {
		String text = null;
		if (value == null) {
			// Null shows as an empty box.
			text = "";
		} else {
			text = value.toString();
		}
		input.setText(text);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

	protected abstract T str2Obj(String str);

}
