/*
 * Drives a session through a form whose list-of-entities field is filled from a selection dialog.
 * A repository of three Tags is installed globally, Pick opens a FormDialog, its Change button
 * opens an EntitySelectDialog, and checking a row then OK must return to the same form. Submitting
 * the form passes the chosen entities to TagApp.pick, which keeps them in the static picked list,
 * and the repository is reset after each test.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSessionTest;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.annotation.type.RichEntity;
import net.solvevex.plum.interaction.view.component.containers.window.FormDialog;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.NotificationBox;

import org.junit.After;
import org.junit.Test;

public class EntityCollectionFormFieldViewTest extends AbstractSessionTest {

    /**
     * toString returns the name, which is how the form shows a picked tag: Tag(2) prints as
     * "tag2".
     */
    public static class Tag {
        private Long id;
        private String name;

        public Tag() {
        }

        public Tag(long id) {
            this.id = id;
            this.name = "tag" + id;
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

        public String toString() {
            return name;
        }
    }

    public static class TagApp {
        /**
         * Static so the test can read what the interaction received; it holds the very list passed
         * in.
         */
        static List<Tag> picked;

        @Interaction(name = "Pick")
        public String pick(@RichEntity(inputMethod = InputMethod.KEYIN) List<Tag> tags) {
            picked = tags;
            return "picked";
        }
    }

    @After
    public void dropRepository() {
        // Clears the global repository so the Tag repository set by a test does not reach later
        // tests.
        RepositoryContextUtils.setRepository(null);
    }

    @Test
    public void selectionDialogHandsItsChoiceToTheForm() {
        final List<Tag> tags = new ArrayList<Tag>();
        for (int i = 1; i <= 3; i++) {
            tags.add(new Tag(i));
        }
        // The helper returns the same list for every query, so the grid rows are the three tags in
        // list order.
        RepositoryContextUtils.setRepository(EntityGridTest.repository(tags, Tag.class));
        MainWindow main = openSession(new TagApp());
        clickMenu(main, "Pick");
        FormDialog form = front(main, FormDialog.class);
        clickButton(form, "Change");

        final EntitySelectDialog<Tag> dialog = front(main, EntitySelectDialog.class);
        // row 0 is the head row; the row's action cell starts with its checkbox
        onEventThread(dialog, new Runnable() {
            // Runs on the dialog's event thread; with the head row at 0, row 2 is the second tag,
            // "tag2".
            public void run() {
                ((CheckBox) dialog.grid.getGrid().getRow(2).getChildrenComponents().get(0)
                        .getChildrenComponents().get(0)).setChecked(true, true);
            }
        });
        clickButton(dialog, "OK");
        // OK on the selection dialog must leave the same form instance in front, not a new one.
        assertSame(form, front(main, FormDialog.class));
        clickButton(form, "OK");
        front(main, NotificationBox.class);
        // The list is shown through Tag.toString, so one tag named tag2 appears as "[tag2]".
        assertTrue(texts(form).contains("[tag2]"));
        assertEquals(1, TagApp.picked.size());
        // The interaction gets the repository's own second instance, not an equal copy.
        assertSame(tags.get(1), TagApp.picked.get(0));
    }
}
