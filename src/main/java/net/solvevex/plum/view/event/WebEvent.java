/*
 * Set of event kind constants; ordinals follow this declaration order.
 */
package net.solvevex.plum.view.event;

public enum WebEvent {
  VALUE_SET, CLICK, KEY_PRESS, CHANGE, RESIZE, SELECT, DESELECT, TOGGLE, ENDED
}
