/*
 * Builds a drop-down list for enumeration inputs. The list is filled from the input's options with
 * its nullable flag and preselected with the input's initial value. An anonymous controller copies
 * the selected value to and from the input's UI value. Collections use an
 * EnumerationCollectionView constructed with the input itself.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.EnumInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.EnumerationCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;

public class EnumInputViewBuilder extends AbstractInputViewBuilder {


	@Override
	protected Component createSingleKeyinView(Input input) {

		DropdownList dlist = new DropdownList();

		EnumInput enumInput = (EnumInput) input;

		Options options = new ObjectOptions(enumInput.getOptions(), input.isNullable());
		dlist.setOptions(options);

		// The initial value is selected before any controller refresh, so the list shows the init
		// value rather than the current UI value until updateViewState runs.
		dlist.setSelectedValue(enumInput.getInitValue());

		AbstractController controller = new AbstractController<Input, DropdownList>(
				input, dlist) {

			@Override
			public void updateViewState() {
				this.getView().setSelectedValue(this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				this.getModel().setUIValue(this.getView().getSelectedValue());
			}
		};

		return dlist;
	}

	@Override
	public Class getModelClass() {
		return EnumInput.class;
	}

	
	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		return new EnumerationCollectionView(field);
	}
	
	
}
