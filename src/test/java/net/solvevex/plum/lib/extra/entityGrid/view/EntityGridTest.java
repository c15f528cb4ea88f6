/*
 * Tests the entity grid and its selection dialog against a repository built over a plain list.
 * Each test gets a new Plum created in setUp and destroyed in tearDown. The static repository
 * helper is also used by the form field test in the same package.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowserTest.Item;
import net.solvevex.plum.repository.biz.ListCollection;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;
import net.solvevex.plum.repository.meta.EntityMetaBuilder;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.component.menu.MenuBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EntityGridTest {

    private Plum plum;

    @Before
    public void setUp() {
        plum = new PlumFactory(null, null, null, null, null, null).create();
    }

    @After
    public void tearDown() {
        plum.destroy();
    }

    /**
     * Counts direct children only, not deeper descendants; the raw Class lets any component type
     * be passed.
     */
    private static int count(Component parent, Class cls) {
        int n = 0;
        for (Component c : parent.getChildrenComponents()) {
            if (cls.isInstance(c)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A repository of one entity class with id property "id", whose collection is the list itself
     * whatever the condition and sorts.
     */
    static <T> Repository repository(final List<T> list, Class<T> cls) {
        Repository repo = new Repository();
        // Registers the class with "id" as id property, and every create overload returns a
        // ListCollection over the caller's list, so changes made through the collection reach that
        // list, as the delete test checks.
        repo.register(new EntityMetaBuilder(cls, "id").build(), new CollectionFactory<T>() {
            public Collection<T> create(Class<T> clazz) {
                return new ListCollection<T>(list, "id", clazz);
            }

            // Condition and sorts are ignored, so every query sees the whole list in its stored
            // order.
            public Collection<T> create(Class<T> clazz, Condition condition) {
                return create(clazz);
            }

            public Collection<T> create(Class<T> clazz, Condition condition, List<Sort> sorts) {
                return create(clazz);
            }
        });
        return repo;
    }

    @Test
    public void headerDeleteRemovesSelectedRows() {
        final List<Item> list = new ArrayList<Item>();
        for (int i = 1; i <= 3; i++) {
            list.add(new Item(i));
        }
        EntityGrid<Item> grid = PlumApplicationContextUtils.getViewFactory().create(
                new EntityCollection<Item>(repository(list, Item.class), Item.class, null, null), EntityGrid.class);

        // row 0 is the head row; the action cell holds the checkbox, Delete, Edit and one menu
        Component actionCell = grid.getGrid().getRow(1).getChildrenComponents().get(0);
        // The action cell of the first data row holds exactly one menu.
        assertEquals(1, count(actionCell, MenuBar.class));
        ((CheckBox) actionCell.getChildrenComponents().get(0)).setChecked(true, true);
        // Finds the head bar's Delete button by caption; when several match the last wins, and
        // when none match delete stays null and click throws NullPointerException.
        Button delete = null;
        for (Component c : grid.getHeadBar().getChildrenComponents()) {
            if ("Delete".equals(c.getCaption())) {
                delete = (Button) c;
            }
        }
        delete.click();
        // Three items minus the one checked leaves 2 in the list.
        assertEquals(2, list.size());
        // The head row plus the two remaining data rows make 3 grid children.
        assertEquals(3, grid.getGrid().getChildrenComponents().size());
        // The deleted row is dropped from the selection, leaving it empty.
        assertEquals(0, grid.getSelection().size());
    }

    @Test
    public void cancelClosesADialogBuiltAroundAView() {
        // The dialog wraps a plain Label instead of a grid, and Cancel must still set the CANCEL
        // result.
        EntitySelectDialog<Item> dialog = new EntitySelectDialog<Item>(new Label("pick"));
        dialog.btnCancel.click();
        assertEquals(ModalResult.CANCEL, dialog.getModalResult());
    }
}
