/*
 * Runs the ShopApp test application through real sessions and opens its interactions from the main
 * menu. Each test checks the windows and editors an interaction produces and the arguments that
 * reach ShopApp, read back from the static ShopApp.lastCall. Dialog interactions are checked in
 * the window in front, while command, query and multiphase ones are checked in the main window's
 * body. View interactions are checked in the main content region. Two tests work below the menu:
 * one builds a row action's entry tree directly with a context, and one drives a multiline integer
 * editor alone.
 */
package net.solvevex.plum.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;
import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeBuilder;
import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeNode;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.input.collection.view.IntegerCollectionView;
import net.solvevex.plum.interaction.input.collection.view.StringCollectionView;
import net.solvevex.plum.interaction.input.collection.view.multiline.IntegerMutilineCollectionView;
import net.solvevex.plum.interaction.input.view.AudioInputView;
import net.solvevex.plum.interaction.input.view.ImageInputView;
import net.solvevex.plum.interaction.input.view.VideoInputView;
import net.solvevex.plum.interaction.testapp.Item;
import net.solvevex.plum.interaction.testapp.ShopApp;
import net.solvevex.plum.interaction.view.component.containers.window.FormDialog;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.component.containers.window.ConfirmationBox;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.component.containers.window.NotificationBox;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.component.menu.MenuItem;

import org.junit.Test;

public class InteractionSessionTest extends AbstractSessionTest {

    @Test
    public void mainWindowTitleAndMenuComeFromTheAnnotations() {
        MainWindow main = openSession(new ShopApp());

        assertEquals("Shop", main.getTitle());
        // A null caption takes the first MenuBar; its direct items are compared in order, so any
        // change to ShopApp's menu changes this list.
        MenuBar bar = find(main.getMenuPanel(), MenuBar.class, null);
        assertEquals(Arrays.asList("customers", "Say Hello", "Tools", "Add numbers", "Find", "List Colors",
                "Talk", "Rename", "All Types", "Media"), captions(bar));
        Menu tools = find(bar, Menu.class, "Tools");
        assertEquals(Arrays.asList("First tool", "Second"), captions(tools));
    }

    @Test
    public void dialogInteractionValidatesCallsTheMethodAndShowsResultOrError() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "Say Hello");
        FormDialog dialog = front(main, FormDialog.class);
        // type fills these three boxes in order, and the later inputs and lastCall read them as
        // name, e-mail and age.
        assertEquals(3, findAll(dialog, TextBox.class).size());

        // An empty name, a malformed e-mail and an empty age are expected to keep the dialog in
        // front, with one message per field.
        type(dialog, "", "bob@", "");
        clickButton(dialog, "OK");
        assertSame(dialog, front(main, Window.class));
        assertTrue(texts(dialog).containsAll(Arrays.asList("Can not be empty.;", "Not a valid e-mail address.;",
                "Can not be null.;")));

        type(dialog, "Bob", "bob@example.com", "20");
        clickButton(dialog, "OK");
        NotificationBox result = front(main, NotificationBox.class);
        // The age typed as "20" arrives as an Integer.
        assertEquals(Arrays.<Object>asList("Bob", "bob@example.com", 20), ShopApp.lastCall);
        assertTrue(texts(result).contains("Hello Bob"));
        clickButton(result, "OK");

        clickMenu(main, "Say Hello");
        dialog = front(main, FormDialog.class);
        // Here the expected outcome is the method's own error, "age below zero", shown in a
        // NotificationBox rather than as field messages.
        type(dialog, "Bob", "", "-1");
        clickButton(dialog, "OK");
        assertTrue(texts(front(main, NotificationBox.class)).contains("age below zero"));
    }

    @Test
    public void commandPutsTheFormInTheBodyAndTheResultUnderIt() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "Add numbers");
        // A command shows its form in the body panel rather than in a dialog, so typing and OK go
        // through main.
        FormView form = find(main.getBodyPanel(), FormView.class, null);

        type(main, "2", "3");
        clickButton(main, "OK");
        assertEquals(Arrays.<Object>asList(2, 3), ShopApp.lastCall);
        // The sum of 2 and 3 is expected among the form's labels.
        assertTrue(texts(form).contains("5"));
    }

    @Test
    public void queryShowsEachResultUnderItsForm() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "Find");
        FormView form = find(main.getBodyPanel(), FormView.class, null);

        type(main, "ab");
        clickButton(main, "OK");
        assertTrue(texts(form).contains("ab-found"));
        type(main, "cd");
        clickButton(main, "OK");
        assertTrue(texts(form).contains("cd-found"));
        // A second query replaces the first result instead of adding to it.
        assertFalse(texts(form).contains("ab-found"));
    }

    @Test
    public void viewPutsTheResultViewInTheMainContent() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "List Colors");

        Component content = main.getRegion(MainWindowRegion.MAIN_CONTENT);
        ListView list = find(content, ListView.class, null);
        // The ListView's labels hold the colors, and the first label in the region is the
        // interaction's caption.
        assertEquals(Arrays.asList("red", "green"), texts(list));
        assertEquals("List Colors", texts(content).get(0));
    }

    @Test
    public void customInteractionUsesScanConfirmAndInform() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "Talk");
        FormDialog ask = front(main, FormDialog.class);
        assertEquals("Ask", ask.getTitle());
        type(ask, "hi");
        clickButton(ask, "OK");
        // Talk asks for text in a dialog titled Ask, then asks for a confirmation answered Yes,
        // then informs; lastCall holds the text and the modal result.
        clickButton(front(main, ConfirmationBox.class), "Yes");

        NotificationBox said = front(main, NotificationBox.class);
        assertTrue(texts(said).contains("Said hi"));
        assertEquals(Arrays.<Object>asList("hi", ModalResult.YES), ShopApp.lastCall);
    }

    @Test
    public void multiphaseCommandRunsPrepareThenInvoke() {
        MainWindow main = openSession(new ShopApp());
        clickMenu(main, "Rename");
        TextBox name = find(main.getBodyPanel(), TextBox.class, null);
        // The prepare phase ran before the form was shown and filled the field with the current
        // name.
        assertEquals("old name", name.getText());

        type(main, "new name");
        clickButton(main, "OK");
        assertEquals(Arrays.<Object>asList("new name"), ShopApp.lastCall);
        assertTrue(texts(main.getBodyPanel()).contains("renamed to new name"));
    }

    @Test
    public void eachInputTypeGetsItsEditorAndItsValueReachesTheMethod() {
        MainWindow main = openSession(new ShopApp());
        // lastCall is static and may hold an earlier test's call; clearing it lets the loop below
        // wait for this submission.
        ShopApp.lastCall = null;
        clickMenu(main, "All Types");
        final FormDialog dialog = front(main, FormDialog.class);
        assertEquals(1, findAll(dialog, StringCollectionView.class).size());
        assertEquals(1, findAll(dialog, IntegerCollectionView.class).size());
        // Two dropdowns in component order: the enum color first, then the string choice.
        final List<DropdownList> lists = findAll(dialog, DropdownList.class);
        // The epoch date is compared by equality after passing through the picker.
        final Date date = new Date(0);

        // Nine boxes in order: a string, three whole numbers that arrive as 1, 2 and 3L, then 4.5,
        // 5.5f and BigDecimal 6.5, then the two entries of the string list.
        type(dialog, "s", "1", "2", "3", "4.5", "5.5", "6.5", "a", "b");
        // These setters run on the event thread, like the text boxes in type.
        onEventThread(dialog, new Runnable() {
            public void run() {
                find(dialog, CheckBox.class, null).setChecked(true);
                find(dialog, DateTimePicker.class, null).setDatetime(date);
                lists.get(0).setSelectedValue(ShopApp.Color.GREEN);
                lists.get(1).setSelectedValue("y");
                find(dialog, TextArea.class, null).setText("p\nq");
            }
        });
        clickButton(dialog, "OK");
        // Polls up to 100 times, 20 ms apart, for the method to be called.
        for (int i = 0; i < 100 && ShopApp.lastCall == null; i++) {
            sleep();
        }
        // The integer list was left empty and arrives as an empty list; the text area's two lines
        // become a two-element list.
        assertEquals(Arrays.<Object>asList("s", 1, 2, 3L, 4.5, 5.5f, new BigDecimal("6.5"), true, date,
                ShopApp.Color.GREEN, "y", Arrays.asList("a", "b"), Arrays.asList(), Arrays.asList("p", "q")),
                ShopApp.lastCall);
    }

    @Test
    public void rowActionTakesItsBoundValueFromTheInteractionContext() {
        openSession(new ShopApp());
        Context context = new ContextImpl();
        context.set("viewModel", new Item("pen", 3L));
        // Builds the entry tree for RowActions directly, with a context whose viewModel is an
        // Item.
        ModuleTreeNode root = new InteractionEntryTreeBuilder(new ShopApp.RowActions(), null, "row", context).build();

        ((InteractionEntryTreeNode) root.getChildren().get(0)).getData().getActionListener().process(null, "click");
        // Processing the first entry's listener with a null source should call the method with the
        // bound Item's name alone.
        assertEquals(Arrays.<Object>asList("pen"), ShopApp.lastCall);
    }

    @Test
    public void fileMediaAndBeanInputsGetTheirEditors() {
        MainWindow main = openSession(new ShopApp());
        ShopApp.lastCall = null;
        clickMenu(main, "Media");
        final FormDialog dialog = front(main, FormDialog.class);
        // One MemoryFile serves both the file and image inputs, so the identity checks below show
        // it reached the method unchanged.
        final File file = new MemoryFile(new byte[] {1});
        assertEquals(1, findAll(dialog, AudioInputView.class).size());
        assertEquals(1, findAll(dialog, VideoInputView.class).size());
        onEventThread(dialog, new Runnable() {
            public void run() {
                find(dialog, FileView.class, null).setValue(file);
                // The image editor is given the file through its file picker, and the method is
                // expected to receive an Image wrapping it.
                find(dialog, ImageInputView.class, null).getFilePicker().setValue(file, false);
            }
        });
        clickButton(dialog, "Edit");
        // The open form is passed as behind, so the new Item dialog, also a FormDialog, is what
        // gets awaited.
        FormDialog itemDialog = front(main, FormDialog.class, dialog);
        assertEquals("Item", itemDialog.getTitle());
        type(itemDialog, "pen", "3");
        clickButton(itemDialog, "OK");
        // editing again starts from the saved bean
        clickButton(dialog, "Edit");
        // Both earlier dialogs are excluded, so only a newly opened FormDialog counts.
        itemDialog = front(main, FormDialog.class, dialog, itemDialog);
        assertEquals("pen", findAll(itemDialog, TextBox.class).get(0).getText());
        clickButton(itemDialog, "OK");
        clickButton(dialog, "OK");

        for (int i = 0; i < 100 && ShopApp.lastCall == null; i++) {
            sleep();
        }
        assertSame(file, ShopApp.lastCall.get(0));
        assertSame(file, ((Image) ShopApp.lastCall.get(1)).getFile());
        // The audio and video inputs were left empty and arrive as null.
        assertEquals(Arrays.asList(null, null), ShopApp.lastCall.subList(2, 4));
        assertEquals("pen", ((Item) ShopApp.lastCall.get(4)).getName());
    }

    @Test
    public void aBlankLineInAMultilineNumberListIsNull() {
        // Built and initialised with no session or window, then driven through its text area.
        IntegerMutilineCollectionView view = new IntegerMutilineCollectionView();
        view.init();
        find(view, TextArea.class, null).setText("1\n\n2");
        // The empty middle line becomes null and keeps its position: 1, null, 2.
        assertEquals(Arrays.asList(1, null, 2), view.getValue());
    }

    private void type(Window window, final String... texts) {
        // Boxes are listed on the test thread in depth-first order; text i goes to box i, and
        // extra boxes are left untouched.
        final List<TextBox> boxes = findAll(window, TextBox.class);
        onEventThread(window, new Runnable() {
            public void run() {
                for (int i = 0; i < texts.length; i++) {
                    boxes.get(i).setText(texts[i]);
                }
            }
        });
    }

    private static List<String> captions(Component menu) {
        List<String> result = new ArrayList<String>();
        for (Component c : menu.getChildrenComponents()) {
            // Every direct child is cast to MenuItem, so a child of another kind would throw
            // ClassCastException.
            result.add(((MenuItem) c).getCaption());
        }
        return result;
    }
}
