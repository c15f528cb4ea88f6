/*
 * Contract for reading and replacing a selection held as a list.
 */
package net.solvevex.plum.view.component.model;

import java.util.List;

public interface MultipleSelector<T> {

	public List<T> getSelection();

	public void setSelection(List<T> selection);

}
