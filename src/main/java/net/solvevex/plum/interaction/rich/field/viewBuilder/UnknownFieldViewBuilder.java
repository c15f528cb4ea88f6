/*
 * Renders UnknownField without an editor: single input is a fixed placeholder label, and
 * collection input is an UnknownCollectionView whatever the field's CollectionInputType.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.UnknownField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.UnknownCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;

public class UnknownFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		return createComponent(input);
	}
	/**
	 * The input is not read, so every unknown field shows the same label text.
	 */
	private Component createComponent(RichField input){
		return new Label("[unknwon]");
	}

	@Override
	protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
		CollectionInputType type = (CollectionInputType) field.getExtraAttribute(CollectionInputType.class);
		if (type == null) {
			type = CollectionInputType.NORMAL;
		}
		return new UnknownCollectionView();
	}

	@Override
	public Class getModelClass() {
		return UnknownField.class;
	}
}
