package net.solvevex.plum.interaction.input.collection.view.multiline;

public class IntegerMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// Integer.valueOf throws NumberFormatException on spaces, empty text or values outside the
		// int range.
		return Integer.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
