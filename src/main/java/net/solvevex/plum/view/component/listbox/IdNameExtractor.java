/*
 * Maps an option object to its id and display name.
 */
package net.solvevex.plum.view.component.listbox;

public interface IdNameExtractor {

	public Object getId(Object object);
	
	public Object getName(Object object);
}
