/*
 * Selector holding one selection, reachable by index or by value.
 */
package net.solvevex.plum.view.component.listbox;

public interface SingleSelector<T> extends AbstractSelector<T> {

	public int getSelectedIndex();

	public void setSelectedIndex(int value);

	public T getSelectedValue();

	public void setSelectedValue(T value);
}
