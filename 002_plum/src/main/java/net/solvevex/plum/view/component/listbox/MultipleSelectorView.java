package net.solvevex.plum.view.component.listbox;

import java.util.Set;

public interface MultipleSelectorView<T> extends MultipleSelector<T> {

	/**
	 * The flag chooses whether setting the values also marks the view dirty.
	 */
	public void setSelectedValues(Set<T> value, boolean markDirty);

}
