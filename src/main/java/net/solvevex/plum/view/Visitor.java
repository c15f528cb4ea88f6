/*
 * Declares a double-dispatch contract over the view components, with one visit overload per
 * component type, each returning a result of type T. A component's accept method passes itself to
 * the visitor, as Grid does, and the Java compiler then picks the overload that matches the
 * argument's static type.
 */
package net.solvevex.plum.view;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.component.ImageView;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.PasswordBox;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.layout.Grid;
import net.solvevex.plum.view.component.containers.layout.HorizontalBox;
import net.solvevex.plum.view.component.containers.layout.VerticalBox;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Screen;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.RadioField;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;

/**
 *  <p>
 *      This interface represents a <strong>Visitor Pattern</strong> over the view components.
 *  </p>
 *
 * @param <T> The Visitor output.
 */
public interface Visitor<T> {
    /**
     * Overloads are chosen by static type at compile time, so this one receives any call whose
     * argument is typed only as Component rather than as one of the types below.
     */
    T visit(Component component);
    T visit(TextBox component);
    T visit(TextArea component);
    T visit(PasswordBox component);
    T visit(Button component);
    T visit(Label component);
    T visit(DropdownList component);
    T visit(ListBox component);
    T visit(CheckBox component);
    T visit(RadioField component);
    T visit(FileView component);
    T visit(ImageView component);
    T visit(DateTimePicker component);
    T visit(HorizontalBox component);
    T visit(VerticalBox component);
    T visit(Panel component);
    T visit(Screen component);
    T visit(Window component);
    T visit(Dialog component);
    /**
     * Grid.accept calls visitor.visit(this), which resolves here; because Grid takes a raw
     * Visitor, the result reaches its caller as Object.
     */
    T visit(Grid component);
    T visit(MenuBar component);
    T visit(Menu component);
    /**
     * These methods have no default bodies, so adding an overload here forces every implementing
     * class to implement it.
     */
    T visit(MenuItem component);
}
