/*
 * Composite file-input view that lays out a value display, a Remove button and a file picker in a
 * flow layout. Subclasses supply the display through createView. The view does not change its
 * value itself: a Remove click is re-raised as EVENT_REMOVE_FILE, and picker state changes are
 * re-raised as "stateChange", for a controller to handle.
 */
package net.solvevex.plum.interaction.input.view;

import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.event.StateChangeListener;
import net.solvevex.plum.view.layout.FlowLayout;

public abstract class AbstractFileInputView<T extends Component> extends
		FlowLayout {
	public static final String EVENT_REMOVE_FILE = "removeValue";

	private T fieldView; // 文件Value编辑框

	private Button removeButton; // 删除按钮

	private FilePicker filePicker; // 选择文件对话框

	public AbstractFileInputView() {
		// createView runs inside this superclass constructor, so an override must not rely on its
		// own subclass's instance fields, which are not yet assigned.
		fieldView = createView();

		removeButton = new Button(I18nUtils.getI18nText("Remove",
				"fileField.remove"));
		removeButton.addClickListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				notifyEventListeners(EVENT_REMOVE_FILE);
			}

		});

		filePicker = new FilePicker();

		// Children are added in this order, so the display comes first, then the button, then the
		// picker.
		addChild(fieldView);
		addChild(removeButton);
		addChild(filePicker);

		filePicker.addEventListener("stateChange", new StateChangeListener() {

			@Override
			public void onStateChange() {
				notifyEventListeners("stateChange");
			}

		});
	}

	protected abstract T createView();

	public T getFieldView() {
		return fieldView;
	}

	/**
	 * Replaces only the reference returned by getFieldView; the child added in the constructor
	 * stays in the layout.
	 */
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
