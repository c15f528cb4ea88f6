package net.solvevex.plum.interaction.input.collection.view.multiline;

public class LongMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// Long.valueOf throws NumberFormatException on spaces, empty text or values outside the
		// long range.
		return Long.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
