/*
 * Whether a selector takes one selection or several.
 */
package net.solvevex.plum.view.component.listbox;

public enum SelectionMode {
	SINGLE,MULTIPLE
}
