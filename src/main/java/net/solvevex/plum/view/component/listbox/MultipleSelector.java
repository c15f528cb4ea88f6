/*
 * Selector with several selections, read and written as index sets or as value sets.
 */
package net.solvevex.plum.view.component.listbox;

import java.util.Set;

public interface MultipleSelector<T> extends AbstractSelector{

	public Set<Integer> getSelectedIndices();

	public void setSelectedIndices(Set<Integer> value);

	public Set<T> getSelectedValues();

	public void setSelectedValues(Set<T> value);
}
