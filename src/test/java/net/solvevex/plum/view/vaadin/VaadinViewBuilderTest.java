/*
 * Builds one framework Window holding a menu bar, a panel of nested layouts, a two-column grid, a
 * tab set and a dialog, converts it with VaadinViewBuilder, and walks the Vaadin tree that comes
 * back. The test expects the window's content to be a Vaadin VerticalLayout whose positions 0 to 4
 * match the five children in the order passed to setChildren. Menu captions are read level by
 * level through MenuItem children. Fields inside containers are counted with the recursive count
 * helper, so the checks hold however many wrapper layouts the builder puts between a container and
 * its fields.
 */
package net.solvevex.plum.view.vaadin;

import static org.junit.Assert.assertEquals;

import com.vaadin.ui.HasComponents;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.view.component.tab.Tab;
import net.solvevex.plum.view.component.tab.Tabs;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;

import org.junit.Test;

public class VaadinViewBuilderTest {

    @Test
    public void buildsWindowWithMenuDialogLayoutsAndFields() {
        // Menus nest: File holds the submenu Recent, which holds one item, giving the three menu
        // levels read back below.
        Menu recent = new Menu();
        recent.setCaption("Recent");
        recent.addMenuItem(item("a.txt"));
        Menu file = new Menu();
        file.setCaption("File");
        file.addMenuItem(recent);
        MenuBar menuBar = new MenuBar();
        menuBar.addMenu(file);
        // A plain MenuItem added straight to the bar is expected to become a second top-level
        // Vaadin item next to File.
        menuBar.addMenu(item("Exit"));

        HorizontalLayout row = new HorizontalLayout();
        row.setChildren(new Label(), new TextBox());
        VerticalLayout column = new VerticalLayout();
        column.addChild(new Button());
        Panel panel = new Panel();
        panel.setChildren(row, column);
        // The Vaadin grid must keep the column count of 2 and hold all three children.
        GridLayout grid = new GridLayout(2);
        grid.setChildren(new Label(), new TextBox(), new Button());
        Tab tab = new Tab();
        tab.addChild(new CheckBox());
        Tabs tabs = new Tabs();
        tabs.addChild(tab);
        Dialog dialog = new Dialog();
        dialog.addChild(new TextArea());
        Window window = new Window();
        window.setChildren(menuBar, panel, grid, tabs, dialog);

        // The casts rely on build returning a Vaadin Window for a framework Window, with a
        // VerticalLayout as its content.
        com.vaadin.ui.Window vaadinWindow = (com.vaadin.ui.Window) new VaadinViewBuilder().build(window);
        com.vaadin.ui.VerticalLayout content = (com.vaadin.ui.VerticalLayout) vaadinWindow.getContent();
        assertEquals(5, content.getComponentCount());

        com.vaadin.ui.MenuBar.MenuItem vaadinFile = ((com.vaadin.ui.MenuBar) content.getComponent(0)).getItems().get(0);
        assertEquals("Recent", vaadinFile.getChildren().get(0).getText());
        assertEquals("a.txt", vaadinFile.getChildren().get(0).getChildren().get(0).getText());
        assertEquals("Exit", ((com.vaadin.ui.MenuBar) content.getComponent(0)).getItems().get(1).getText());

        // count is used instead of indexing because the row and column inside the panel may become
        // their own Vaadin layouts; it only matters that each field appears once somewhere below
        // the panel.
        assertEquals(1, count(content.getComponent(1), com.vaadin.ui.Label.class));
        assertEquals(1, count(content.getComponent(1), com.vaadin.ui.TextField.class));
        assertEquals(1, count(content.getComponent(1), com.vaadin.ui.Button.class));
        assertEquals(2, ((com.vaadin.ui.GridLayout) content.getComponent(2)).getColumns());
        assertEquals(3, ((com.vaadin.ui.GridLayout) content.getComponent(2)).getComponentCount());
        assertEquals(1, ((com.vaadin.ui.TabSheet) content.getComponent(3)).getComponentCount());
        assertEquals(1, count(content.getComponent(3), com.vaadin.ui.CheckBox.class));
        assertEquals(1, count(content.getComponent(4), com.vaadin.ui.TextArea.class));
    }

    private static MenuItem item(String caption) {
        MenuItem menuItem = new MenuItem();
        menuItem.setCaption(caption);
        return menuItem;
    }

    /**
     * Counts the component itself when it is of the given type, then recurses into every child of
     * any component that holds others, so the result covers the whole subtree; a panel holding a
     * layout that holds one Label gives 1 for Label.class.
     */
    private static int count(com.vaadin.ui.Component vaadinComponent, Class<?> type) {
        int n = type.isInstance(vaadinComponent) ? 1 : 0;
        if (vaadinComponent instanceof HasComponents)
            for (com.vaadin.ui.Component child : (HasComponents) vaadinComponent)
                n += count(child, type);
        return n;
    }
}
