package net.solvevex.plum.view.component.listbox;

import java.util.Set;

public interface MultipleSelectorView<T> extends MultipleSelector<T> {

	/**
	 * The flag chooses whether listeners are fired: stateChange, then valueChange.
	 */
	public void setSelectedValues(Set<T> value, boolean notify);

}
