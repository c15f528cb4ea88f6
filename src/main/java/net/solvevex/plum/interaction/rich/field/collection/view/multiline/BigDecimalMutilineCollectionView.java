package net.solvevex.plum.interaction.rich.field.collection.view.multiline;

import java.math.BigDecimal;

public class BigDecimalMutilineCollectionView extends AbstractMultilineCollectionView {

  @Override
  protected Object toObject(String text) {
    // A blank line is null, as toText writes null. BigDecimal rejects surrounding whitespace
    // with NumberFormatException.
    return text.isEmpty() ? null : new BigDecimal(text);
  }

  @Override
  protected String toText(Object obj) {
    // A null item becomes an empty line.
    if (obj == null) {
      return "";
    }
    return obj.toString();
  }

}
