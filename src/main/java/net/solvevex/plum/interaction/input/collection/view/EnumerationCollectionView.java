/*
 * Collection view whose rows are dropdown lists over an option list taken from an Input when
 * constructed. Each row gets its own options wrapper built with the input's nullable setting and
 * starts on the input's initial value. Values are read and written as the dropdown's selected
 * value.
 */
package net.solvevex.plum.interaction.input.collection.view;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.component.listbox.Options;

public class EnumerationCollectionView extends
		AbstractCollectionView<DropdownList, Object> {

	private List options;
	private Class itemClass;
	private boolean nullable;
	private Object initValue;

	public EnumerationCollectionView(Input field) {
		this.options = field.getOptions();
		this.itemClass = field.getItemClass();
		this.nullable = field.isNullable();
		this.initValue = field.getInitValue();
	}

	@Override
	protected DropdownList createInputComponent() {
		DropdownList comp = new DropdownList();

		// A new wrapper is made for every row, though all wrap the same list read from the Input.
		Options options = new ObjectOptions(this.options, nullable);
		comp.setOptions(options);
		// Rows added by the add button keep this initial selection; setValue later overwrites it
		// through setInputValue.
		comp.setSelectedValue(this.initValue);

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
