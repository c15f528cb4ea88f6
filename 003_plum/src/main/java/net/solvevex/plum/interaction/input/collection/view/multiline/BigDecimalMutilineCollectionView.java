package net.solvevex.plum.interaction.input.collection.view.multiline;

import java.math.BigDecimal;

public class BigDecimalMutilineCollectionView extends
		AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// Text that is not a decimal, including a blank line, throws NumberFormatException.
		return new BigDecimal(text);
	}

	@Override
	protected String toText(Object obj) {
		
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
