/*
 * Supplies placeholder views for inputs of the UnknownInput model class: a single input is shown
 * as a fixed "[unknown]" label and a collection input as an UnknownCollectionView, so such inputs
 * still appear without any editor.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.UnknownInput;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.collection.view.UnknownCollectionView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;

public class UnknownInputViewBuilder extends AbstractInputViewBuilder {

    @Override
    public Class getModelClass() {
        return UnknownInput.class;
    }

    @Override
    protected Component createSingleKeyinView(Input field) {
        return createComponent(field);
    }

    /**
     * Ignores the input and returns a new label with the fixed text, so no value of the field is
     * displayed or edited.
     */
    private Component createComponent(Input field) {
        return new Label("[unknown]");
    }

    @Override
    protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
        CollectionInputType inputType = (CollectionInputType) field.getExtraAttribute(CollectionInputType.class);
        if (inputType == null) {
            inputType = CollectionInputType.NORMAL;
        }
        return new UnknownCollectionView();
    }

}
