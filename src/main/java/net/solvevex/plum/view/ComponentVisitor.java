/*
 * declares one visit overload per view component type, each returning a T, so that per-type logic
 * can run by double dispatch: a component's accept calls visitor.visit(this), and Java picks the
 * overload from the compile-time type of this. BaseViewClass has no overload of its own, so its
 * accept lands in visit(Component).
 */
package net.solvevex.plum.view;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.component.HyperLink;
import net.solvevex.plum.view.component.ImageBox;
import net.solvevex.plum.view.component.ImageButton;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.ListItemView;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.component.RadioItem;
import net.solvevex.plum.view.component.SpinBox;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.VideoBox;
import net.solvevex.plum.view.component.audiobox.AudioBox;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Screen;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.Grid;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.view.component.tab.Tab;
import net.solvevex.plum.view.component.tab.Tabs;
import net.solvevex.plum.view.component.tree.TreeNodeView;
import net.solvevex.plum.view.component.tree.TreeView;
import net.solvevex.plum.view.component.web.HtmlView;
import net.solvevex.plum.view.layout.FlowLayout;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;

public interface ComponentVisitor<T> {
	
	/**
	 * catch-all overload, reached whenever the argument's declared type is Component or a subclass
	 * with no closer match here, such as BaseViewClass.
	 */
	T visit(Component component);

	/**
	 * overloads are chosen at compile time, so passing a variable declared as Component reaches
	 * visit(Component) whatever its runtime class; a specific overload is reached by calling
	 * visit(this) inside that class's own accept, or by passing a variable of that type.
	 */
	T visit(TextBox textBox);

	T visit(TextArea textArea);

	T visit(Button button);

	T visit(ImageButton imageButton);

	T visit(Label label);

	T visit(DropdownList dropdownList);

	T visit(ListBox listBox);

	T visit(CheckBox checkBox);

	T visit(RadioBox radioBox);

	T visit(RadioItem radioItem);

	T visit(FilePicker filePicker);

	T visit(FileView fileView);

	T visit(ImageBox imageBox);

	T visit(AudioBox audioBox);

	T visit(VideoBox videoBox);

	T visit(DateTimePicker dateTimePicker);

	T visit(SpinBox spinBox);

	T visit(Panel panel);

	T visit(Tab tab);

	T visit(Tabs tabs);

	T visit(TreeNodeView treeNodeView);

	T visit(TreeView treeView);

	/**
	 * Screen, Window and Dialog each get a separate overload, so an implementation handles each
	 * kind of window on its own unless it forwards one to another.
	 */
	T visit(Screen screen);

	T visit(Window window);

	T visit(Dialog dialog);

	T visit(Grid grid);

	T visit(Row row);

	T visit(Cell cell);

	T visit(ListView listView);

	T visit(ListItemView listItemView);

	T visit(GridLayout gridLayout);

	T visit(FlowLayout flowLayout);

	T visit(HorizontalLayout horizontalLayout);

	T visit(VerticalLayout verticalLayout);

	T visit(MenuBar menuBar);

	T visit(Menu menu);

	T visit(MenuItem menuItem);
	
	T visit(HyperLink hyperLink);
	
	/**
	 * each implementer must define every overload here, so adding a component type means adding a
	 * method to this interface and to each implementation.
	 */
	T visit(HtmlView htmlView);
	
	
}
