/*
 * Handles LongField in the text-box based builder: entered text becomes a Long through
 * Long.parseLong, and collection input uses either a single-line or a multiline Long collection
 * view.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.rich.field.LongField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.LongCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.LongMutilineCollectionView;

public class LongFieldViewBuilder extends AbstractTextBoxFieldViewBuilder {
	@Override
	protected Object str2Obj(String str) {
		// Long.parseLong accepts no whitespace or decimal point, so " 12" or "12.0" throw
		// NumberFormatException, as do values beyond 9223372036854775807.
		return Long.parseLong(str);
	}

	@Override
	protected AbstractFieldView createCollectionView() {
		return new LongCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionView() {
		return new LongMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return LongField.class;
	}

}
