package net.solvevex.plum.interaction.input.collection.view.multiline;

public class StringMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// Each line is kept unchanged, so a blank middle line becomes an empty string.
		return text;
	}

	@Override
	protected String toText(Object obj) {
		// Null is written as a blank line, as in the other multiline views.
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
