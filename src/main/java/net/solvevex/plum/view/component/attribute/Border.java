/*
 * Describes a border by width, line style and color, all set once in the constructor; the class
 * has no setters.
 */
package net.solvevex.plum.view.component.attribute;

import net.solvevex.plum.view.misc.BorderStyle;
import net.solvevex.plum.view.misc.Color;

public class Border {

    private int width;
    private BorderStyle style;
    private Color color;

    /**
     * A solid black border of the given width in pixels.
     */
    public Border(int width) {
        this(width, BorderStyle.SOLID, Color.BLACK);
    }

    /**
     * Stores the arguments as given, with no range check on width.
     */
    public Border(int width, BorderStyle style, Color color) {
        this.width = width;
        this.style = style;
        this.color = color;
    }

    public int getWidth() {
        return this.width;
    }

    public BorderStyle getStyle() {
        return this.style;
    }

    public Color getColor() {
        return this.color;
    }
}
