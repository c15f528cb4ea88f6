/*
 * Specialises the text-box builder for int inputs, parsing text with Integer.parseInt and
 * supplying single-line and multiline integer collection views.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.input.IntegerInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.IntegerCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.IntegerMutilineCollectionView;

public class IntegerInputViewBuilder extends AbstractTextBoxInputViewBuilder {
	
	@Override
	protected Object str2Obj(String str)
	{
		// Whitespace and decimals are rejected, and values past int range such as "2147483648"
		// raise NumberFormatException instead of wrapping.
		return Integer.parseInt(str);
	}


	@Override
	protected AbstractFieldView createCollectionKeyinView() {
		return new IntegerCollectionView();
	}


	@Override
	protected AbstractFieldView createMultilineCollectionKeyinView() {
		return new IntegerMutilineCollectionView();
	}
	
	@Override
	public Class getModelClass() {
		return IntegerInput.class;
	}

	
}
