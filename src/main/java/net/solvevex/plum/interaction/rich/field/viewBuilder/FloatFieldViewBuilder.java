/*
 * Handles FloatField in the text-box based builder: entered text becomes a Float through
 * Float.parseFloat, and collection input uses either a single-line or a multiline Float collection
 * view.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.rich.field.FloatField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.FloatCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.FloatMutilineCollectionView;

public class FloatFieldViewBuilder extends AbstractTextBoxFieldViewBuilder {
	@Override
	protected Object str2Obj(String str) {
		// Non-numeric text throws NumberFormatException; digits beyond float precision are
		// rounded, so "3.14159265358979" becomes 3.1415927.
		return Float.parseFloat(str);
	}

	@Override
	protected AbstractFieldView createCollectionView() {
		return new FloatCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionView() {
		return new FloatMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return FloatField.class;
	}

}
