/*
 * Enum with the three constants Basic, Standard and Advanced.
 */
package net.solvevex.plum.view.component.window;

public enum UIModelType {
	Basic, Standard, Advanced
}
