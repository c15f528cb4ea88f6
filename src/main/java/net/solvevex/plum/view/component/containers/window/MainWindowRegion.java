/*
 * Names the eight regions of a main window, from HEADER through FOOTER and MAIN_CONTENT.
 */
package net.solvevex.plum.view.component.containers.window;

public enum MainWindowRegion {
    HEADER,
    MENU,
    BODY,
    BODY_LEFT,
    BODY_CENTER,
    BODY_RIGHT,
    FOOTER,
    MAIN_CONTENT
}
