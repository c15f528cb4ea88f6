/*
 * Multiline collection view whose items are the raw lines unchanged, and a null item is written as
 * an empty line.
 */
package net.solvevex.plum.interaction.rich.field.collection.view.multiline;

public class StringMutilineCollectionView extends AbstractMultilineCollectionView {

  @Override
  protected Object toObject(String text) {
    return text;
  }

  @Override
  protected String toText(Object obj) {
    if (obj == null) {
      return "";
    }
    return obj.toString();
  }

}
