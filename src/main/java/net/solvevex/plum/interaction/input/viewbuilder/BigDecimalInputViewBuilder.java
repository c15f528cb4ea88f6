/*
 * Specialises the text-box builder for BigDecimal inputs. Text is parsed into a BigDecimal, and
 * collections get either a single-line or a multiline BigDecimal collection view.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.math.BigDecimal;

import net.solvevex.plum.interaction.input.BigDecimalInput;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.BigDecimalCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.BigDecimalMutilineCollectionView;

public class BigDecimalInputViewBuilder extends AbstractTextBoxInputViewBuilder {
	
	@Override
	protected Object str2Obj(String str)
	{
		// Exact decimal parse that keeps the scale, so "12.50" stays 12.50 with scale 2; malformed
		// text raises NumberFormatException.
		return new BigDecimal(str);
	}

	@Override
	protected AbstractFieldView createCollectionKeyinView() {
		return new BigDecimalCollectionView();
	}

	@Override
	protected AbstractFieldView createMultilineCollectionKeyinView() {
		return new BigDecimalMutilineCollectionView();
	}

	@Override
	public Class getModelClass() {
		return BigDecimalInput.class;
	}

}
