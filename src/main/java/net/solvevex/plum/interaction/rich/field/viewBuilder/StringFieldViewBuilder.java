/*
 * Builds string input as a text box, or as a text area when the field is multiline, and applies
 * the field's width when one is set. The text box can mask its text and submits the nearest
 * enclosing FormDialog when Enter is pressed. Each component is bound to the field by a controller
 * that writes the entered text back as the UI value. Collection input chooses a single-line or a
 * multiline string collection view from the field's CollectionInputType extra attribute.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.common.TreeNode;
import net.solvevex.common.TreeNodeMatcher;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.StringField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.StringCollectionView;
import net.solvevex.plum.interaction.rich.field.collection.view.multiline.StringMutilineCollectionView;
import net.solvevex.plum.interaction.view.component.containers.window.FormDialog;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.event.AbstractEventListener;

public class StringFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		StringField stringField = (StringField) input;

		Component component = null;
		// Multiline fields get a text area, which has neither the masking nor the Enter handling
		// of the text box.
		if (stringField.isMultiline()) {
			component = createTextArea(input);
		} else {
			component = createTextBox(input);
		}

		// Width applies to either component; a null width leaves the component at its default
		// size.
		if (stringField.getWidth() != null) {
			component.setWidth(new Length(stringField.getWidth()));
		}
		return component;
	}

	private Component createTextBox(RichField input) {
		StringField stringField = (StringField) input;
		TextBox component = new TextBox();
		component.setMasked(stringField.isMasked());
		// listen for the Enter key
		component.setPressKeys(new Integer[] { 13 });

		// pressing Enter submits the enclosing form dialog
		component.addEventListener("keyPress", new AbstractEventListener() {
			public void process(Component source, String eventName,
					Object... parameters) {
				FormDialog dialog = (FormDialog) source
						.findFirstAncestor(new TreeNodeMatcher() {
							public boolean match(TreeNode component) {
								// The matcher accepts FormDialog and any of its subclasses.
								return FormDialog.class.isAssignableFrom(
										component.getClass());
							}
						});
				// A text box that is not inside a form dialog ignores Enter.
				if (dialog != null) {
					dialog.submit();
				}
			}
		});

		new AbstractController<RichField, TextBox>(input, component) {
			@Override
			public void updateViewState() {
				// A null UI value shows as empty text and other values use toString, so a
				// non-string value displays but is written back as a String.
				String modelStr = getModel().getUIValue() == null ? ""
						: getModel().getUIValue().toString();
				getView().setText(modelStr);
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getText());
			}
		};
		return component;
	}

	private Component createTextArea(RichField input) {
		TextArea component = new TextArea();

		new AbstractController<RichField, TextArea>(input, component) {
			@Override
			public void updateViewState() {
				// The same null-to-empty rule as the text box applies here, so the two components
				// show a missing value alike.
				Object val = getModel().getUIValue();
				String modelStr = val == null ? "" : val.toString();
				getView().setText(modelStr);
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getText());
			}
		};

		return component;
	}

	private Component createTextAreaForArray(RichField input) {
		TextArea textArea = new TextArea();

		new AbstractController<RichField, TextArea>(input, textArea) {
			@Override
			public void updateViewState() {
				StringBuilder sb = new StringBuilder();
				if (getModel().getUIValue() != null) {
					String[] strs = (String[]) getModel().getUIValue();
					for (String str : strs) {
						sb.append(str);
						sb.append("\r\n");
					}
				}
				getView().setText(sb.toString());
			}

			@Override
			public void updateModelState() {
				String[] strs = null;
				String str = getView().getText();
				if (str != null) {
					strs = str.split("\\r?\\n");
				}
				getModel().setUIValue(strs);
			}
		};
		return textArea;
	}

	@Override
	protected AbstractFieldView createCollectionInputViewInstance(
			RichField field) {
		CollectionInputType type = (CollectionInputType) field
				.getExtraAttribute(CollectionInputType.class);

		// With no attribute the type is NORMAL, so only an explicitly non-NORMAL type selects the
		// multiline view.
		if (type == null) {
			type = CollectionInputType.NORMAL;
		}

		AbstractFieldView view;
		if (type == CollectionInputType.NORMAL) {
			view = new StringCollectionView();
		} else {
			view = new StringMutilineCollectionView();
		}
		return view;
	}

	@Override
	public Class getModelClass() {
		return StringField.class;
	}
}
