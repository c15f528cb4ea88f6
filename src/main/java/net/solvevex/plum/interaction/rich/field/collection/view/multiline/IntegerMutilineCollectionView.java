package net.solvevex.plum.interaction.rich.field.collection.view.multiline;

public class IntegerMutilineCollectionView extends AbstractMultilineCollectionView {

  @Override
  protected Object toObject(String text) {
    // A blank line is null, as toText writes null. No trimming; values outside int range,
    // e.g. "2147483648", throw NumberFormatException.
    return text.isEmpty() ? null : Integer.valueOf(text);
  }

  @Override
  protected String toText(Object obj) {
    if (obj == null) {
      return "";
    }
    return obj.toString();
  }

}
