/*
 * Specialises the text-box builder for double inputs, parsing text with Double.parseDouble and
 * supplying single-line and multiline double collection views.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.input.DoubleInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.DoubleCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.DoubleMutilineCollectionView;

public class DoubleInputViewBuilder extends AbstractTextBoxInputViewBuilder {
	
	@Override
	protected Object str2Obj(String str)
	{
		// Leading and trailing whitespace is ignored. Out-of-range text such as "1e309" gives
		// Infinity rather than an error, while malformed text raises NumberFormatException.
		return Double.parseDouble(str);
	}

	@Override
	protected AbstractFieldView createCollectionKeyinView() {
		return new DoubleCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionKeyinView() {
		return new DoubleMutilineCollectionView();
	}
	
	@Override
	public Class getModelClass() {
		return DoubleInput.class;
	}

}
