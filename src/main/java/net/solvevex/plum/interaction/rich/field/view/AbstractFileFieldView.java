/*
 * Wraps a file-valued field in a Box that lays out a preview view made by the subclass, a Remove
 * button and a FilePicker, in that child order. A click on Remove raises EVENT_REMOVE_FILE on this
 * box, and the picker's state changes are raised again here as "stateChange". Builders listen for
 * both events and decide what the field's value becomes. The preview is built by createView inside
 * this constructor, before any subclass field initialisers have run.
 */
package net.solvevex.plum.interaction.rich.field.view;

import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.event.StateChangeListener;
import net.solvevex.plum.view.layout.Box;

public abstract class AbstractFileFieldView<T extends Component> extends Box {
  public static final String EVENT_REMOVE_FILE = "removeValue";
  private T fieldView;
  private Button removeButton;
  private FilePicker filePicker;

  public AbstractFileFieldView() {
    // createView runs during super construction, so an override must not depend on its own class's
    // instance fields.
    this.fieldView = this.createView();
    // The caption comes from I18nUtils with "Remove" and the key fileField.remove.
    this.removeButton = new Button(I18nUtils
        .getI18nText("Remove", "fileField.remove"));
    this.removeButton.addClickListener(new ClickEventListener() {

      @Override
      public void onClick(Component source) {
        AbstractFileFieldView.this.notifyEventListeners(EVENT_REMOVE_FILE);
      }
    });
    this.filePicker = new FilePicker();
    this.addChild(fieldView);
    this.addChild(removeButton);
    this.addChild(filePicker);

    // Listeners registered on the box, rather than on the picker, learn that a file was chosen.
    filePicker.addEventListener("stateChange",
        new StateChangeListener() {

          @Override
          public void onStateChange() {
            AbstractFileFieldView.this.notifyEventListeners("stateChange");
          }
        });
  }

  protected abstract T createView();

  public T getFieldView() {
    return fieldView;
  }

  public void setFieldView(T fieldView) {
    this.fieldView = fieldView;
  }

  public FilePicker getFilePicker() {
    return filePicker;
  }

  public void setFilePicker(FilePicker filePicker) {
    this.filePicker = filePicker;
  }

}
