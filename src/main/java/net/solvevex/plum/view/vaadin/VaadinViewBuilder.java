/*
 * Turns a tree of plum view components into Vaadin UI components by double dispatch: build calls
 * accept on the root, which calls back the visit overload for that component's type, and container
 * visits recurse into their children the same way. Leaf visits return a new Vaadin widget with no
 * caption, value or listener set, and several kinds return null, which a parent container turns
 * into a RuntimeException. Layouts, tabs and windows add children through visitLayoutChildren,
 * while the panel goes through visitChildren with a ChildAdder. Menus are built differently:
 * MenuBar and Menu visits push their Vaadin parent on the shared stack before each child visit,
 * and each Menu or MenuItem visit pops it to attach its own Vaadin menu item.
 */
package net.solvevex.plum.view.vaadin;

import com.vaadin.server.ExternalResource;
import com.vaadin.ui.AbstractComponent;
import com.vaadin.ui.Link;
import com.vaadin.ui.ListSelect;
import com.vaadin.ui.TextField;

import java.util.Stack;

import net.solvevex.common.TreeNode;
import net.solvevex.plum.view.ComponentVisitor;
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

public class VaadinViewBuilder implements ComponentVisitor<AbstractComponent> {

    // vaadin menu parents handed from a menu visit to its children's visits
    private Stack<Object> stack = new Stack<Object>();

    /**
     * builds the vaadin component tree for the given root component
     */
    public AbstractComponent build(Component rootComponent) {
        // The result is passed back without a null check, so a root whose visit returns null, such
        // as a Screen or TreeView, yields null here instead of an exception.
        return (AbstractComponent) rootComponent.accept(this);
    }

    @Override
    public AbstractComponent visit(Component component) {
        // Fallback for the base type; the null result makes a parent's child loop throw when such
        // a component is nested.
        return null;
    }

    @Override
    public AbstractComponent visit(TextBox component) {
        return new TextField();
    }

    @Override
    public AbstractComponent visit(TextArea component) {
        return new com.vaadin.ui.TextArea();
    }

    @Override
    public AbstractComponent visit(Button component) {
        return new com.vaadin.ui.Button();
    }

    @Override
    public AbstractComponent visit(ImageButton component) {
        // The image button becomes a plain Vaadin button; no image is attached here.
        return new com.vaadin.ui.Button();
    }

    @Override
    public AbstractComponent visit(Label component) {
        return new com.vaadin.ui.Label();
    }

    @Override
    public AbstractComponent visit(DropdownList component) {
        // Dropdown lists and list boxes both become a ListSelect, so the two render the same.
        return new ListSelect();
    }

    @Override
    public AbstractComponent visit(ListBox component) {
        return new ListSelect();
    }

    @Override
    public AbstractComponent visit(CheckBox component) {
        return new com.vaadin.ui.CheckBox();
    }

    @Override
    public AbstractComponent visit(RadioBox component) {
        // The radio group is returned without visiting the RadioBox's children, so its items are
        // never built by this visit.
        return new com.vaadin.ui.RadioButtonGroup();
    }

    @Override
    public AbstractComponent visit(RadioItem component) {
        // Null here means a RadioItem placed directly in a layout or panel makes that container's
        // child loop throw.
        return null;
    }

    @Override
    public AbstractComponent visit(FilePicker component) {
        return null;
    }

    @Override
    public AbstractComponent visit(FileView component) {
        return null;
    }

    @Override
    public AbstractComponent visit(ImageBox component) {
        return new com.vaadin.ui.Image();
    }

    @Override
    public AbstractComponent visit(AudioBox component) {
        return new com.vaadin.ui.Audio();
    }

    @Override
    public AbstractComponent visit(VideoBox component) {
        return new com.vaadin.ui.Video();
    }

    @Override
    public AbstractComponent visit(DateTimePicker component) {

        return new com.vaadin.ui.DateField();
    }

    @Override
    public AbstractComponent visit(SpinBox component) {
        return null;
    }

    @Override
    public AbstractComponent visit(Panel component) {

        // addChild below casts getContent() to VerticalLayout, so the content must be set before
        // the children are visited.
        final AbstractComponent vaadinComponent = new com.vaadin.ui.Panel();
        ((com.vaadin.ui.Panel) vaadinComponent).setContent(new com.vaadin.ui.VerticalLayout());

        visitChildren(vaadinComponent, component,
                new ChildAdder<com.vaadin.ui.Panel>() {
                    @Override
                    public void addChild(com.vaadin.ui.Panel parent, AbstractComponent child) {
                        // A panel holds a single content component, so the children stack in its
                        // vertical layout.
                        ((com.vaadin.ui.VerticalLayout) parent.getContent()).addComponent(child);
                    }
                });

        return vaadinComponent;
    }

    @Override
    public AbstractComponent visit(Tab component) {
        // A tab becomes a vertical layout holding its children; the enclosing TabSheet supplies
        // the tab itself.
        com.vaadin.ui.VerticalLayout vaadinTab = new com.vaadin.ui.VerticalLayout();
        visitLayoutChildren(vaadinTab, component);
        return vaadinTab;
    }

    @Override
    public AbstractComponent visit(Tabs component) {

        com.vaadin.ui.TabSheet vaadinTabs = new com.vaadin.ui.TabSheet();
        // TabSheet.addComponent puts each child, normally the layout built for a Tab, into its own
        // tab in child order.
        visitLayoutChildren(vaadinTabs, component);
        return vaadinTabs;
    }

    @Override
    public AbstractComponent visit(TreeNodeView component) {
        return null;
    }

    @Override
    public AbstractComponent visit(TreeView component) {
        return null;
    }

    @Override
    public AbstractComponent visit(Screen component) {
        return null;
    }

    @Override
    public AbstractComponent visit(Window component) {
        com.vaadin.ui.Window vaadinWindow = new com.vaadin.ui.Window();

        com.vaadin.ui.VerticalLayout vaadinLayout = new com.vaadin.ui.VerticalLayout();
        // The children go into this layout, not the window, because a Vaadin Window shows a single
        // content component.
        vaadinWindow.setContent(vaadinLayout);

        visitLayoutChildren(vaadinLayout, component);

        return vaadinWindow;
    }

    @Override
    public AbstractComponent visit(Dialog component) {
        // A vaadin Window can only be added to a UI, never to a layout, so a dialog renders as a
        // panel that stacks its children like a window.
        com.vaadin.ui.Panel vaadinDialog = new com.vaadin.ui.Panel();
        com.vaadin.ui.VerticalLayout vaadinLayout = new com.vaadin.ui.VerticalLayout();
        vaadinDialog.setContent(vaadinLayout);

        visitLayoutChildren(vaadinLayout, component);

        return vaadinDialog;
    }

    @Override
    public AbstractComponent visit(Grid component) {
        return null;
    }

    @Override
    public AbstractComponent visit(Row component) {
        return null;
    }

    @Override
    public AbstractComponent visit(Cell component) {
        return null;
    }

    @Override
    public AbstractComponent visit(ListView component) {
        return null;
    }

    @Override
    public AbstractComponent visit(ListItemView component) {
        return null;
    }

    @Override
    public AbstractComponent visit(GridLayout component) {
        // One row is enough to start, since Vaadin's GridLayout adds rows when the cursor runs
        // past the last one; with getCols() = 3 and five children, the first three fill row 0 and
        // the last two go into a new row 1.
        com.vaadin.ui.GridLayout vaadinLayout = new com.vaadin.ui.GridLayout(component.getCols(), 1);
        visitLayoutChildren(vaadinLayout, component);
        return vaadinLayout;
    }

    @Override
    public AbstractComponent visit(FlowLayout component) {
        return null;
    }

    @Override
    public AbstractComponent visit(HorizontalLayout component) {
        com.vaadin.ui.HorizontalLayout vaadinLayout = new com.vaadin.ui.HorizontalLayout();
        visitLayoutChildren(vaadinLayout, component);
        return vaadinLayout;
    }

    @Override
    public AbstractComponent visit(net.solvevex.plum.view.layout.VerticalLayout component) {
        com.vaadin.ui.VerticalLayout vaadinLayout = new com.vaadin.ui.VerticalLayout();
        visitLayoutChildren(vaadinLayout, component);
        return vaadinLayout;
    }

    @Override
    public AbstractComponent visit(MenuBar component) {
        com.vaadin.ui.MenuBar menuBar = new com.vaadin.ui.MenuBar();

        // Child results are ignored here because menu visits attach their items to the popped
        // parent and return null.
        for (TreeNode node : component.getChildren()) {
            Component comp = (Component) node;
            // The bar is pushed again for every child because each child's visit pops exactly one
            // entry; for two menus A and B, A pops the first push and B the second.
            stack.push(menuBar);

            comp.accept(this);
        }
        return menuBar;
    }

    @Override
    public AbstractComponent visit(Menu component) {

        // Each pushed parent is consumed by exactly one pop in the child's visit. The parent is a
        // vaadin MenuBar or, for a submenu, a vaadin MenuItem.
        com.vaadin.ui.MenuBar.MenuItem vaadinMenuItem=addMenuItem(this.stack.pop(), component.getCaption());

        for (TreeNode node : component.getChildren()) {
            Component comp = (Component) node;
            // The same Vaadin item is pushed once per child, so every sibling hangs under this
            // menu and nested menus attach under the item they pop.
            stack.push(vaadinMenuItem);

            comp.accept(this);
        }
        // Null means a Menu can only sit under a MenuBar or another Menu; inside a layout or panel
        // the child loop throws.
        return null;
    }

    @Override
    public AbstractComponent visit(MenuItem component) {

        // A MenuItem needs a vaadin MenuBar or MenuItem on top of the stack, which only a MenuBar
        // or Menu visit pushes. Called any other way, the pop fails.
        addMenuItem(this.stack.pop(), component.getCaption());


        // No component is returned because the item exists only inside the Vaadin menu it was
        // added to.
        return null;
    }

    @Override
    public AbstractComponent visit(HyperLink component) {

        // The title becomes the link's caption, and the URL is wrapped as an external resource the
        // link points to.
        return new Link(component.getTitle(),new ExternalResource(component.getUrl()));
    }

    @Override
    public AbstractComponent visit(HtmlView component) {
        return null;
    }

    private com.vaadin.ui.MenuBar.MenuItem addMenuItem(Object vaadinParent, String caption) {
        // Any parent that is not a MenuBar is cast to a MenuItem, and both branches pass a null
        // icon and a null command, so the new item has no click action.
        if (vaadinParent instanceof com.vaadin.ui.MenuBar)
            return ((com.vaadin.ui.MenuBar) vaadinParent).addItem(caption, null, null);
        return ((com.vaadin.ui.MenuBar.MenuItem) vaadinParent).addItem(caption, null, null);
    }

    /**
     * Children are visited and added in their tree order, depth first, so each child's subtree is
     * fully built before it is attached.
     */
    protected void visitLayoutChildren(com.vaadin.ui.ComponentContainer vaadinParent, Component component) {
        for (TreeNode node : component.getChildren()) {
            Component comp = (Component) node;

            AbstractComponent vaadinChild = (AbstractComponent) comp.accept(this);

            // The first child that yields null stops the loop, leaving earlier siblings already
            // added to vaadinParent.
            if (vaadinChild == null)
                throw new RuntimeException("web component not created:" + comp.getClass().getSimpleName());

            vaadinParent.addComponent(vaadinChild);
        }
    }

    /**
     * Used where adding a child is not a plain addComponent call; the ChildAdder decides where
     * each built child goes, and the raw type lets any parent reach it without a compile-time type
     * check.
     */
    protected void visitChildren(AbstractComponent vaadinParent, Component component, ChildAdder childAdder) {

        for (TreeNode node : component.getChildren()) {
            Component comp = (Component) node;

            AbstractComponent vaadinChild = (AbstractComponent) comp.accept(this);

            if (vaadinChild == null)
                throw new RuntimeException("web component not created:" + comp.getClass().getSimpleName());

            childAdder.addChild(vaadinParent, vaadinChild);
        }
    }

    /**
     * The type parameter is the Vaadin parent's class, so an implementation can use that class's
     * own methods on the parent without casting it.
     */
    private interface ChildAdder<T> {
        void addChild(T parent, AbstractComponent child);
    }

}
