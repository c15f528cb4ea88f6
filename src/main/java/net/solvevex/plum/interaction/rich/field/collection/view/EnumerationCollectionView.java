/*
 * Collection view whose rows are dropdown lists offering the options ObjectOptions builds from the
 * field's item class and nullability. The constructor copies item class, nullability and initial
 * value from the RichField once, and every row created later reuses them. Values are whatever
 * object the dropdown has selected, with null counted as empty.
 */
package net.solvevex.plum.interaction.rich.field.collection.view;

import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;

public class EnumerationCollectionView
        extends AbstractCollectionView<DropdownList, Object> {

    private Class itemClass;

    private boolean nullable;

    private Object initValue;

    /**
     * These fields must be set before init runs, because createInputComponent reads them for each
     * row.
     */
    public EnumerationCollectionView(RichField field) {
        this.itemClass = field.getItemClass();
        this.nullable = field.isNullable();
        this.initValue = field.getInitValue();
    }

    @Override
    protected DropdownList createInputComponent() {
        DropdownList comp = new DropdownList();
        Options options = new ObjectOptions(itemClass, nullable);
        comp.setOptions(options);
        // Each new row, whether made by init, the Add button or setValue, starts with the field's
        // initial value selected; setValue then replaces it through setInputValue.
        comp.setSelectedValue(initValue);
        return comp;
    }

    @Override
    protected Object getInputValue(DropdownList input) {
        return input.getSelectedValue();
    }

    @Override
    protected void setInputValue(DropdownList input, Object value) {
        input.setSelectedValue(value);
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

}
