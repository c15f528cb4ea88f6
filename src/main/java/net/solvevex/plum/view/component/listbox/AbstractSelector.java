/*
 * Shared contract for selectors: the Options they choose from.
 */
package net.solvevex.plum.view.component.listbox;

public interface AbstractSelector<T> {

	public void setOptions(Options options);
	
	public Options getOptions();
}
