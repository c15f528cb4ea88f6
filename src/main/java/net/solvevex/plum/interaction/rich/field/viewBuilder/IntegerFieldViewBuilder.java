/*
 * Fills in the int-specific parts of a text-box field builder: parsing typed text with
 * Integer.parseInt, the single-line and multiline views for integer collections, and IntegerField
 * as the model class.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.rich.field.IntegerField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.IntegerCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.IntegerMutilineCollectionView;

/**
 * Text input for IntegerField; typed text is parsed as an int.
 */
public class IntegerFieldViewBuilder extends AbstractTextBoxFieldViewBuilder {
	/**
	 * A leading sign is accepted, so "-42" gives -42 and "+7" gives 7; the result is boxed as an
	 * Integer.
	 */
	@Override
	protected Object str2Obj(String str) {
		// Accepts only values from -2147483648 to 2147483647. "2147483648", " 5" or "1.0" throw
		// NumberFormatException.
		return Integer.parseInt(str);
	}

	/**
	 * Each call builds a new view, so no view is shared between fields.
	 */
	@Override
	protected AbstractFieldView createCollectionView() {
		return new IntegerCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionView() {
		return new IntegerMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return IntegerField.class;
	}

}
