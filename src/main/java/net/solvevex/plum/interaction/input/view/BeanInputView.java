/*
 * Shows one bean value as an Edit button and a Remove button in a flow layout. Edit makes a fresh
 * instance of beanClass, builds inputs from the class and the current value, and scans them as a
 * form named after the class. On OK it saves the inputs into the fresh instance and stores that
 * instance as the value. Remove sets the value to null.
 */
package net.solvevex.plum.interaction.input.view;

import java.util.List;

import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.InteractionUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.layout.FlowLayout;

public class BeanInputView<T> extends FlowLayout {
	private Button editButton;

	private Button removeButton;

	private Class beanClass;

	private T value;

	public BeanInputView(final Class beanClass, final T value) {
		this.beanClass = beanClass;
		this.value = value;

		editButton = new Button(I18nUtils.getI18nText("Edit", "beanField.edit"));
		editButton.addClickListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				// newInstance needs an accessible no-argument constructor on beanClass, or it
				// throws and the catch below wraps the exception.
				try {
					// 编辑Bean字段，弹出表单对话框
					T bean = (T) beanClass.newInstance();

					// The value is read when the button is clicked, so after a Remove this call
					// gets null.
					BeanInputs beanInputs = InputFactory.create(
							beanClass, BeanInputView.this.value);
					List<Input> inputs = beanInputs.getInputs();
					Form form = InteractionUtils.scan(
							beanClass.getSimpleName(), inputs);
					// Cancelling the dialog leaves the current value unchanged.
					if (ModalResult.OK == form.getModalResult()) {
						beanInputs.save(bean);
						// The new instance filled by save replaces the value. The old object is
						// not modified.
						BeanInputView.this.setValue(bean);
					}					
				} catch (Exception e) {
					// Checked reflection exceptions are rethrown unchecked because onClick
					// declares none.
					throw new RuntimeException(e);
				}
			}

		});

		removeButton = new Button(I18nUtils.getI18nText("Remove",
				"beanField.remove"));
		removeButton.addClickListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				// 清空当前值
				BeanInputView.this.value = null;
			}

		});

		addChild(editButton);
		addChild(removeButton);
	}

	public Button getEditButton() {
		return editButton;
	}

	/**
	 * Only reassigns the field. The button already added as a child in the constructor stays in
	 * the layout.
	 */
	public void setEditButton(Button editButton) {
		this.editButton = editButton;
	}

	public Button getRemoveButton() {
		return removeButton;
	}

	public void setRemoveButton(Button removeButton) {
		this.removeButton = removeButton;
	}

	public T getValue() {
		return value;
	}

	/**
	 * The edit listener also stores its result through this setter.
	 */
	public void setValue(T value) {
		this.value = value;
	}

}
