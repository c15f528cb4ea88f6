/*
 * Indexed option values, each position also having a component view.
 */
package net.solvevex.plum.view.component.listbox;

import net.solvevex.plum.view.component.Component;

public interface Options {

	public Object get(int index);

	public Component getView(int index);

	public int indexOf(Object obj);
	public int size();
}
