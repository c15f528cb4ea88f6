/*
 * Placement choice: CHILD_WINDOW maps to the main content region, and POPUP maps to no region.
 */
package net.solvevex.plum.interaction.interaction.annotation;

public enum InteractionPostion {
	CHILD_WINDOW, POPUP
}
