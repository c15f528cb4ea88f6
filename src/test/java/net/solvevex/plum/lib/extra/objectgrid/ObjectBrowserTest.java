/*
 * Tests that an entity browser keeps its selection by entity id across page changes and after
 * reloading with new instances. Each test runs inside a new Plum. items builds a ListCollection of
 * numbered Items, click presses a pagination button by caption, and ids turns a selection into a
 * sorted id set for comparison.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.lib.extra.collection.EntityBrowserModel;
import net.solvevex.plum.lib.extra.entityGrid.annotation.GridColumn;
import net.solvevex.plum.lib.extra.objectgrid.entity.EntityBrowser;
import net.solvevex.plum.repository.biz.ListCollection;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ObjectBrowserTest {

    public static class Item {
        private Long id;
        /**
         * Hidden from the grid, so the head row has only the Action and Id columns.
         */
        @GridColumn(visible = false)
        private String name;

        public Item() {
        }

        public Item(long id) {
            this.id = id;
            this.name = "item" + id;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private Plum plum;

    @Before
    public void setUp() {
        plum = new PlumFactory(null, null, null, null, null, null).create();
    }

    @After
    public void tearDown() {
        plum.destroy();
    }

    private static ListCollection<Item> items(int count) {
        List<Item> list = new ArrayList<Item>();
        for (int i = 1; i <= count; i++) {
            list.add(new Item(i));
        }
        // Every call makes new Item instances with ids 1 to count and names like "item1", keyed by
        // the "id" property.
        return new ListCollection<Item>(list, "id", Item.class);
    }

    private static void click(ObjectBrowser<?> browser, String caption) {
        // Searches only the pagination panel's direct children; a missing caption fails the test
        // with AssertionError.
        for (Component c : browser.paginationPanel.getChildrenComponents()) {
            if (caption.equals(c.getCaption())) {
                ((Button) c).click();
                return;
            }
        }
        throw new AssertionError("no button " + caption);
    }

    private static Set<Long> ids(List<Item> items) {
        // A TreeSet keeps the ids ascending, so its toString is stable, e.g. "[1, 2, 3]".
        Set<Long> ids = new TreeSet<Long>();
        for (Item item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void selectsByIdAcrossPagesAndReloads() {
        EntityBrowserModel<Item> model = new EntityBrowserModel<Item>(items(15));
        EntityBrowser<Item> browser = PlumApplicationContextUtils.getViewFactory().create(model, EntityBrowser.class);
        // head row: Action and Id, name is hidden by @GridColumn
        assertEquals(2, browser.getGrid().getRow(0).getChildrenComponents().size());

        // With 15 items, page 1 holds ids 1 to 10 and page 2 ids 11 to 15, so checking all on each
        // page selects all 15.
        browser.checkAll.setChecked(true, true);
        click(browser, "Next");
        browser.checkAll.setChecked(true, true);
        assertEquals(15, model.getSelection().size());

        // reloaded entities are other instances with the same ids
        browser.init(items(15));
        // After the reload the five page-2 checkboxes must come back checked, because selection
        // matches by id rather than by instance.
        click(browser, "Next");
        assertEquals(5, browser.checkBoxEntityMap.size());
        for (CheckBox cb : browser.checkBoxEntityMap.keySet()) {
            assertTrue(cb.isChecked());
        }
        // Unchecking all on page 2 removes ids 11 to 15, leaving 1 to 10.
        browser.checkAll.setChecked(false, true);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", ids(model.getSelection()).toString());

        click(browser, "First");
        // Takes the first checkbox in the map's iteration order and reads its id instead of
        // assuming it is 1.
        CheckBox first = browser.checkBoxEntityMap.keySet().iterator().next();
        Long firstId = browser.checkBoxEntityMap.get(first).getId();
        first.setChecked(false, true);
        // Ten selected minus the one unchecked gives 9.
        assertEquals(9, model.getSelection().size());
        assertTrue(!ids(model.getSelection()).contains(firstId));

        // Clearing through the browser must also empty the model's selection.
        browser.clearSelection();
        assertTrue(model.getSelection().isEmpty());
    }
}
