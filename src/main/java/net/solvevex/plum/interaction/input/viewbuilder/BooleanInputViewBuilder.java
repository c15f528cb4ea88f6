/*
 * Renders a boolean input as a check box captioned with the input's name. An anonymous controller
 * copies the checked state between the box and the input in both directions. Collections of
 * booleans use a BooleanCollectionView.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.BooleanInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.BooleanCollectionView;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;

public class BooleanInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createSingleKeyinView(Input input) {

		CheckBox checkBox=new CheckBox();
		checkBox.setCaption(input.getName());
	
		
		AbstractController controller = new AbstractController<Input, CheckBox>(
				input, checkBox) {
			@Override
			public void updateViewState() {
				Boolean checked = (Boolean) this.getModel().getUIValue();
				// A null model value leaves the box in its current state instead of unboxing null.
				if (checked != null) {
					this.getView().setChecked(checked);
				}
			}

			@Override
			public void updateModelState() {
				
				// After this call the model always holds a non-null Boolean, so an unset value
				// becomes false once the view has been read back.
				boolean checked = this.getView().isChecked();
				this.getModel().setUIValue(checked);
			}		
		};
		
		return checkBox;
	}

	@Override
	public Class getModelClass() {
		return BooleanInput.class;
	}

	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		return new BooleanCollectionView();
	}


}
