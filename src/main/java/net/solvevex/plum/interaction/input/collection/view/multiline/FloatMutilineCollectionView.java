package net.solvevex.plum.interaction.input.collection.view.multiline;

public class FloatMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// A blank line is null, as toText writes null. Float.valueOf trims surrounding whitespace
		// and throws NumberFormatException on non-numeric text.
		return text.isEmpty() ? null : Float.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
