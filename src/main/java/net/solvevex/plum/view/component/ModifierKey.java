/*
 * Modifier keys that click listeners receive along with a click.
 */
package net.solvevex.plum.view.component;

public enum ModifierKey {
    CTRL,
    SHIFT,
    ALT

}
