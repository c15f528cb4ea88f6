/*
 * Builds single enum input as a dropdown whose options come from the field's item class, with a
 * null choice when the field is nullable. A controller binds the selection to the field's UI
 * value. Collection input uses an EnumerationCollectionView built around the field.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.EnumField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.collection.view.EnumerationCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;

public class EnumFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		DropdownList dlist = new DropdownList();
		
		EnumField enumInput = (EnumField) input;
		Options options = new ObjectOptions(enumInput.getItemClass(),input.isNullable());
		dlist.setOptions(options);
		// The initial value is selected here, before the controller is attached; later view
		// updates replace it with the field's UI value.
		dlist.setSelectedValue(enumInput.getInitValue());
		
		new AbstractController<RichField, DropdownList>(input, dlist) {
			@Override
			public void updateViewState() {
				getView().setSelectedValue(getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getSelectedValue());
			}
		};
		return dlist;
	}

	@Override
	protected AbstractFieldView createCollectionInputViewInstance(RichField field) {
		return new EnumerationCollectionView(field);
	}

	@Override
	public Class getModelClass() {
		return EnumField.class;
	}
}
