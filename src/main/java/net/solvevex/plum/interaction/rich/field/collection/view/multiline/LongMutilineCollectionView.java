package net.solvevex.plum.interaction.rich.field.collection.view.multiline;

public class LongMutilineCollectionView extends AbstractMultilineCollectionView {

  @Override
  protected Object toObject(String text) {
    // A blank line is null, as toText writes null. No trimming; values outside long range,
    // e.g. "9223372036854775808", throw NumberFormatException.
    return text.isEmpty() ? null : Long.valueOf(text);
  }

  @Override
  protected String toText(Object obj) {
    if (obj == null) {
      return "";
    }
    return obj.toString();
  }

}
