package net.solvevex.plum.interaction.input.collection.view.multiline;

public class IntegerMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// A blank line is null, as toText writes null. Integer.valueOf throws NumberFormatException
		// on spaces or values outside the int range.
		return text.isEmpty() ? null : Integer.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
