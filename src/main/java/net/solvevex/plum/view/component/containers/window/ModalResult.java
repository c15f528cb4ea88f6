/*
 * Enumerates the four possible results of a modal dialog: OK, CANCEL, YES and NO.
 */
package net.solvevex.plum.view.component.containers.window;

public enum ModalResult {
    OK,
    CANCEL,
    YES,
    NO;
}
