/*
 * Handles DoubleField in the text-box based builder: entered text becomes a Double through
 * Double.parseDouble, and collection input uses either a single-line or a multiline Double
 * collection view.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.rich.field.DoubleField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.DoubleCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.DoubleMutilineCollectionView;

public class DoubleFieldViewBuilder extends AbstractTextBoxFieldViewBuilder {
	@Override
	protected Object str2Obj(String str) {
		// Non-numeric text makes parseDouble throw NumberFormatException; surrounding whitespace
		// is trimmed, so " 2.5" gives 2.5.
		return Double.parseDouble(str);
	}

	@Override
	protected AbstractFieldView createCollectionView() {
		return new DoubleCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionView() {
		return new DoubleMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return DoubleField.class;
	}

}
