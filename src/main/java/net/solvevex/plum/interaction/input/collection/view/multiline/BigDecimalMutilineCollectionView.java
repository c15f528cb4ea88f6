package net.solvevex.plum.interaction.input.collection.view.multiline;

import java.math.BigDecimal;

public class BigDecimalMutilineCollectionView extends
		AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// A blank line is null, as toText writes null. Other text that is not a decimal throws
		// NumberFormatException.
		return text.isEmpty() ? null : new BigDecimal(text);
	}

	@Override
	protected String toText(Object obj) {
		
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
