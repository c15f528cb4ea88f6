/*
 * Checks how ContextImpl resolves keys along a chain of parent contexts.
 */
package net.solvevex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContextImplTest {

    @Test
    public void searchFindsOwnValueFirstThenParents() {
        Object model = new Object();
        ContextImpl root = new ContextImpl();
        root.set("a", "root-a");
        root.set("b", "root-b");
        ContextImpl middle = new ContextImpl(root);
        middle.set("a", "middle-a");
        middle.set(model, "option");
        ContextImpl leaf = new ContextImpl(middle);
        // Storing null on the leaf does not hide the root's "b"; search goes on to the parents.
        leaf.set("b", null);

        assertEquals("middle-a", leaf.search("a"));
        assertEquals("root-b", leaf.search("b"));
        // Keys need not be strings; the model object itself serves as a key.
        assertEquals("option", leaf.search(model));
        assertNull(leaf.search("c"));
        // get looks only at the leaf's own entries.
        assertNull(leaf.get("a"));
        // A new child of a filled root still counts as empty.
        assertTrue(new ContextImpl(root).isEmpty());
    }
}
