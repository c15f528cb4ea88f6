/*
 * Handles BooleanField inputs: a single value is a CheckBox captioned with the field name, and a
 * collection uses BooleanCollectionView. Select input comes from the base class unchanged.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.BooleanField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.BooleanCollectionView;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;

public class BooleanFieldViewBuilder extends AbstractFieldViewBuilder {

  @Override
  protected Component createSingleInputView(RichField input) {
    CheckBox checkBox = new CheckBox();
    // The caption is the field's name as returned by getName.
    checkBox.setCaption(input.getName());

    new AbstractController<RichField, CheckBox>(input, checkBox) {
      @Override
      public void updateViewState() {
        Boolean checked = ((Boolean) this.getModel().getUIValue());
        // A null value leaves the check box in whatever state it already has.
        if (checked != null) {
          this.getView().setChecked(checked);
        }
      }

      @Override
      public void updateModelState() {
        // The model always gets true or false, never null, through autoboxing.
        boolean checked = this.getView().isChecked();
        this.getModel().setUIValue(checked);
      }
    };
    
    return checkBox;
  }

  @Override
  protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
    // The CollectionInputType attribute is not consulted, so every Boolean collection uses this
    // view.
    return new BooleanCollectionView();
  }

  @Override
  public Class getModelClass() {
    return BooleanField.class;
  }
}
