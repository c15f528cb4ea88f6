package net.solvevex.plum.interaction.input.collection.view.multiline;

public class LongMutilineCollectionView extends AbstractMultilineCollectionView {

	@Override
	protected Object toObject(String text) {
		// A blank line is null, as toText writes null. Long.valueOf throws NumberFormatException on
		// spaces or values outside the long range.
		return text.isEmpty() ? null : Long.valueOf(text);
	}

	@Override
	protected String toText(Object obj) {
		if ( obj == null ) {
			return "";
		}
		return obj.toString();
	}

}
