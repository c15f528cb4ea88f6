/*
 * Tests the pagination model and the panel of First, Prev, Next and Last buttons that moves it and
 * reports each page change to listeners.
 */
package net.solvevex.plum.view._abstract.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.Component;

import org.junit.Test;

public class PaginationPanelTest {

    /**
     * Looks only at direct children; a missing caption fails the test with AssertionError.
     */
    private static Button button(PaginationPanel panel, String caption) {
        for (Component c : panel.getChildrenComponents()) {
            if (caption.equals(c.getCaption())) {
                return (Button) c;
            }
        }
        throw new AssertionError("no button " + caption);
    }

    @Test
    public void pagesForwardAndBackWithinBounds() {
        // Page size 10 and 25 items give pages 1 to 3, starting on page 1.
        Pagination pagination = new Pagination(10, 25);
        PaginationPanel panel = new PaginationPanel(pagination);
        final List<Integer> pages = new ArrayList<Integer>();
        panel.addPageChangedEventListener(new PageChangedListener() {
            public void onPageChanged(int pageNo) {
                pages.add(pageNo);
            }
        });

        assertTrue(button(panel, "Prev").isDisabled());
        button(panel, "Next").click();
        button(panel, "Next").click();
        assertTrue(button(panel, "Next").isDisabled());
        assertTrue(button(panel, "Last").isDisabled());
        button(panel, "Prev").click();
        button(panel, "Last").click();
        button(panel, "First").click();
        // The reported pages trace as Next 2, Next 3, Prev 2, Last 3, First 1.
        assertEquals("[2, 3, 2, 3, 1]", pages.toString());
        assertArrayEquals(new int[]{1, 2, 3}, pagination.getListedPages());
    }

    @Test
    public void lastPageAndListedWindow() {
        // No items still make one page, and 30 items fill exactly 3 pages.
        assertEquals(1, new Pagination(10, 0).getLastPageNo());
        assertEquals(3, new Pagination(10, 30).getLastPageNo());
        Pagination pagination = new Pagination(10, 200);
        assertFalse(pagination.isValidPage(0));
        assertFalse(pagination.isValidPage(21));
        // The listed window holds 10 pages around the current one: page 7 lists 2 to 11, and near
        // the end page 19 lists 11 to 20 so the window stays within the 20 pages.
        pagination.setCurrentPageNo(7);
        assertEquals(2, pagination.getListedPages()[0]);
        assertEquals(11, pagination.getListedPages()[9]);
        pagination.setCurrentPageNo(19);
        assertEquals(11, pagination.getListedPages()[0]);
        assertEquals(20, pagination.getListedPages()[9]);
    }
}
