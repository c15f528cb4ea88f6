/*
 * Declares three view modes: INPUT, VIEW and INTERACTIVE.
 */
package net.solvevex.plum.interaction.rich.field;

public enum ViewMode {
	INPUT,
	VIEW, 
	INTERACTIVE;
}
