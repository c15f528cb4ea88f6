/*
 * Keyed-in input builder based on text boxes: a single value is edited in a TextBox whose text
 * str2Obj parses, and collection values use a normal or multiline collection view chosen by an
 * extra attribute.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextBox;

/**
 * 文本输入框输入视图构造器抽象基类
 */
public abstract class AbstractTextBoxInputViewBuilder extends
		AbstractInputViewBuilder {
	@Override
	protected Component createSingleKeyinView(Input input) {
		TextBox textBox = new TextBox();

		new AbstractController<Input, TextBox>(input, textBox) {

			@Override
			public void updateViewState() {
				// A null model value is shown as empty text.
				String numberStr = "";
				if (getModel().getUIValue() != null) {
					numberStr = getModel().getUIValue().toString();
				}
				getView().setText(numberStr);
			}

			@Override
			public void updateModelState() {
				try {
					// An empty text box gives a null value, as a null value shows as an empty one.
					// str2Obj must throw NumberFormatException on bad text for it to be reported.
					// Other exceptions propagate.
					String text = getView().getText();
					Object number = text == null || text.isEmpty() ? null : str2Obj(text);
					getModel().setUIValue(number);
				} catch (NumberFormatException e) {
					// The model records the error and keeps its previous value, since setUIValue
					// is never reached.
					getModel().addError("wrong format");
				}
			}
		};
		return textBox;
	}

	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		// Inputs without the extra attribute default to NORMAL; any other type gets the multiline
		// view.
		CollectionInputType type = (CollectionInputType) field
				.getExtraAttribute(CollectionInputType.class);
		if (type == null) {
			type = CollectionInputType.NORMAL;
		}

		AbstractFieldView view;
		if (type == CollectionInputType.NORMAL) {
			view = createCollectionKeyinView();
		} else {
			view = createMultilineCollectionKeyinView();
		}
		return view;
	}

	/**
	 * Must throw NumberFormatException on bad text so that updateModelState reports the format
	 * error.
	 */
	protected abstract Object str2Obj(String s);

	protected abstract AbstractFieldView createCollectionKeyinView();

	protected abstract AbstractFieldView createMultilineCollectionKeyinView();

}
