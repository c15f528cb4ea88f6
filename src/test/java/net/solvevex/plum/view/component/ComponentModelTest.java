/*
 * Tests two model rules. A radio box or dropdown whose options shrink drops a selected index past
 * the new end. A ViewState comes back unchanged through toString and fromString even when values
 * contain ":" or "&" or are empty.
 */
package net.solvevex.plum.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.view.state.ViewState;

import org.junit.Test;

public class ComponentModelTest {

    @Test
    public void shorterOptionsDropASelectionPastTheirEnd() {
        RadioBox radioBox = new RadioBox();
        radioBox.setOptions(new ObjectOptions(Arrays.asList("a", "b", "c")));
        radioBox.setSelectedIndex(2);
        // Index 2 is past the end of the one-option list, so the selection becomes null.
        radioBox.setOptions(new ObjectOptions(Arrays.asList("x")));
        assertNull(radioBox.getSelectedValue());

        DropdownList dropdown = new DropdownList();
        dropdown.setOptions(new ObjectOptions(Arrays.asList("a", "b", "c")));
        dropdown.setSelectedIndex(2);
        dropdown.setOptions(new ObjectOptions(Arrays.asList("x")));
        assertNull(dropdown.getSelectedValue());
    }

    @Test
    public void viewStateRoundTripsValuesHoldingItsTokens() {
        ViewState state = new ViewState();
        state.put("time", "12:30");
        state.put("query", "a&b");
        // The empty string must come back as an empty string, not null.
        state.put("empty", "");

        ViewState restored = new ViewState();
        restored.fromString(state.toString());
        assertEquals("12:30", restored.get("time", String.class));
        assertEquals("a&b", restored.get("query", String.class));
        assertEquals("", restored.get("empty", String.class));
    }
}
