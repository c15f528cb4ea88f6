package net.solvevex.plum.interaction.input.collection.view.multiline;

public class FloatMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// Float.valueOf trims surrounding whitespace and throws NumberFormatException on empty or
		// non-numeric text.
		return Float.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
