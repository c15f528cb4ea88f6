/*
 * Three view modes in declaration order: INPUT, VIEW, INTERACTIVE.
 */
package net.solvevex.plum.interaction.input;

public enum ViewMode {
    INPUT,
    VIEW,
    INTERACTIVE,
    ;

}
