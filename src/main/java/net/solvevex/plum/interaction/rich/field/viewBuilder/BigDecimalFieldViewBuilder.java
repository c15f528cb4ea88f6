/*
 * Handles BigDecimalField inputs by parsing the text with new BigDecimal, and collection inputs
 * use BigDecimalCollectionView or the multiline view.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.math.BigDecimal;

import net.solvevex.plum.interaction.rich.field.BigDecimalField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.BigDecimalCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.BigDecimalMutilineCollectionView;

public class BigDecimalFieldViewBuilder extends AbstractTextBoxFieldViewBuilder {

  @Override
  protected Object str2Obj(String str) {
    // "1.50" parses with scale 2. Empty text or text with surrounding spaces throws
    // NumberFormatException, which the base controller records as "wrong format".
    return new BigDecimal(str);
  }

  @Override
  protected AbstractFieldView createCollectionView() {
    return new BigDecimalCollectionView();
  }

  @Override
  protected AbstractFieldView createMultilineCollectionView() {
    return new BigDecimalMutilineCollectionView();
  }

  @Override
  public Class getModelClass() {
    return BigDecimalField.class;
  }
}
