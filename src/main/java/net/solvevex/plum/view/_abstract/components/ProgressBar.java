/*
 * Draws a horizontal progress bar as a list of two full-height items. Blue is the finished part
 * and white the rest, inside a blue border. Progress is shown by resizing only the container
 * wrapping the blue item. Because setFinishedPercent writes to that container, it works only after
 * the constructor has added the items.
 */
package net.solvevex.plum.view._abstract.components;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.attribute.Length;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.misc.BorderStyle;
import net.solvevex.plum.view.misc.Color;

public class ProgressBar extends ListView {

    private Component finished;
    private Component unfinished;
    private Component finishedContainer;
    private Component unfinishedContainer;
    private float finishedPercent;

    public ProgressBar(float finishedPercent) {
        this.finishedPercent = finishedPercent;
        // Float lengths act as fractions of the parent, matching the 0~1 range setFinishedPercent
        // passes in.
        setWidth(new Length(1f));
        setHeight(new Length(100));
        setBorder(new Border(1, BorderStyle.SOLID, Color.BLUE));

        finished = new HorizontalLayout();
        finished.setBackgroundColor(Color.BLUE);
        finished.setWidth(new Length(1f));
        finished.setHeight(new Length(1f));
        // addItemChild returns the list's wrapper around the item; the bar's width is set on this
        // wrapper, not on the item.
        finishedContainer = addItemChild(finished);

        unfinished = new HorizontalLayout();
        unfinished.setBackgroundColor(Color.WHITE);
        unfinished.setWidth(new Length(1f));
        unfinished.setHeight(new Length(1f));
        unfinishedContainer = addItemChild(unfinished);

        // Runs after both items exist, because it dereferences finishedContainer.
        setFinishedPercent(finishedPercent);
        setDirection(Direction.HORIZONTAL);
    }

    public float getFinishedPercent() {
        return finishedPercent;
    }

    /**
     *
     * @param finishedPercent 0~1
     */
    public void setFinishedPercent(float finishedPercent) {
        this.finishedPercent = finishedPercent;
        // For example, 0.25f makes the blue wrapper a quarter of the bar's width; the value is not
        // clamped.
        finishedContainer.setWidth(new Length(finishedPercent));
        markDirty();
    }
}
