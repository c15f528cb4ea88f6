/*
 * Lists the four sides of a box, in left, top, right, bottom order.
 */
package net.solvevex.plum.view.component.attribute;

public enum Direction {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
