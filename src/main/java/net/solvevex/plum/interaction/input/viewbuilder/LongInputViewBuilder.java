/*
 * Specialises the text-box builder for long inputs, parsing text with Long.parseLong and supplying
 * single-line and multiline long collection views.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.input.LongInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.LongCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.LongMutilineCollectionView;

public class LongInputViewBuilder extends AbstractTextBoxInputViewBuilder {
	
	@Override
	protected Object str2Obj(String str)
	{
		// Text such as "9223372036854775808", one above Long.MAX_VALUE, raises
		// NumberFormatException, as do whitespace and decimal points.
		return Long.parseLong(str);
	}


	@Override
	protected AbstractFieldView createCollectionKeyinView() {
		return new LongCollectionView();
	}


	@Override
	protected AbstractFieldView createMultilineCollectionKeyinView() {
		return new LongMutilineCollectionView();
	}
	
	@Override
	public Class getModelClass() {
		return LongInput.class;
	}

	

}
