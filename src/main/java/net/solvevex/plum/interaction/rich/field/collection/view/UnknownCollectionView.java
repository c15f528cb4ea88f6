/*
 * Collection view whose rows are labels showing string values, each still with a Remove button and
 * the footer's Add button.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Label;

public class UnknownCollectionView
        extends AbstractCollectionView<Label, String> {

    @Override
    protected Label createInputComponent() {
        return new Label();
    }

    /**
     * Empty text counts as empty as well as null, so trailing blank labels are dropped from
     * getValue while blank ones between filled ones stay as "".
     */
    @Override
    protected boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @Override
    protected String getInputValue(Label input) {
        return input.getText();
    }

    @Override
    protected void setInputValue(Label input, String value) {
        // A null element shows as an empty label.
        if (value == null) {
            value = "";
        }
        input.setText(value);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}
