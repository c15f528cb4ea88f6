/*
 * Specialises the text-box builder for float inputs, parsing text with Float.parseFloat and
 * supplying single-line and multiline float collection views.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.input.FloatInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.FloatCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.FloatMutilineCollectionView;

public class FloatInputViewBuilder extends AbstractTextBoxInputViewBuilder {
	
	
	@Override
	protected Object str2Obj(String str)
	{
		// Values beyond float range, such as "1e39", become Infinity, and extra digits are rounded
		// to the nearest float; malformed text raises NumberFormatException.
		return Float.parseFloat(str);
	}


	@Override
	protected AbstractFieldView createCollectionKeyinView() {
		return new FloatCollectionView();
	}



	@Override
	protected AbstractFieldView createMultilineCollectionKeyinView() {
		return new FloatMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return FloatInput.class;
	}
}
