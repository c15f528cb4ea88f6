/*
 * Builds text-box inputs for fields whose values are parsed from text. A single value is a TextBox
 * whose controller shows toString of the UI value and parses the edited text with the subclass's
 * str2Obj. For a collection, the CollectionInputType extra attribute chooses between the
 * subclass's normal collection view and its multiline view.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextBox;

public abstract class AbstractTextBoxFieldViewBuilder extends
    AbstractFieldViewBuilder {

  @Override
  protected Component createSingleInputView(RichField input) {
    TextBox textBox = new TextBox();
    
    new AbstractController<RichField, TextBox>(input, textBox) {
      @Override
      public void updateViewState() {
        // A null UI value shows as empty text, not as "null".
        String numberStr = "";
        if (this.getModel().getUIValue() != null) {
          numberStr = this.getModel().getUIValue().toString();
        }

        this.getView().setText(numberStr);
      }

      @Override
      public void updateModelState() {
        try {
          // When parsing fails with NumberFormatException, a "wrong format" error is added and the
          // UI value keeps its previous content. Other exceptions propagate.
          Object number = AbstractTextBoxFieldViewBuilder.this.str2Obj(this.getView()
              .getText());
          this.getModel().setUIValue(number);
        } catch (NumberFormatException e) {
          this.getModel().addError("wrong format");
        }
      }
    };
    
    return textBox;
  }

  protected abstract Object str2Obj(String str);

  @Override
  protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
    CollectionInputType type = (CollectionInputType) field.getExtraAttribute(CollectionInputType.class);
    // A missing attribute counts as NORMAL, and any other value selects the multiline view.
    if (type == null) {
      type = CollectionInputType.NORMAL;
    }

    AbstractFieldView view ;
    if (type == CollectionInputType.NORMAL) {
      view = this.createCollectionView();
    }else{
      view = this.createMultilineCollectionView();
    }

    return view;
  }
  

  protected abstract AbstractFieldView createCollectionView();

  protected abstract AbstractFieldView createMultilineCollectionView();

}
