/*
 * Collection view of Boolean values, each row a check box.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.CheckBox;

public class BooleanCollectionView
        extends AbstractCollectionView<CheckBox, Boolean> {

    @Override
    protected CheckBox createInputComponent() {
        return new CheckBox();
    }

    @Override
    protected Boolean getInputValue(CheckBox input) {
        return input.isChecked();
    }

    @Override
    protected void setInputValue(CheckBox input, Boolean value) {
        // A null element leaves the newly created check box as constructed, so setValue with nulls
        // gives rows in the check box's default state.
        if (value != null) {
            input.setChecked(value);
        }
    };

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }
}
