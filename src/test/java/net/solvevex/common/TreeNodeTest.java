/*
 * Checks TreeNode's ancestor search, traversal and removal on a small tree in which root holds
 * middle and sibling, and middle holds leaf. JUnit 4 creates a new instance for each test, so the
 * constructor rebuilds the tree each time. The removal in removeDetachesFromParent therefore
 * cannot leak into the other tests.
 */
package net.solvevex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TreeNodeTest {

    private final TreeNode root = new TreeNode();
    private final TreeNode middle = new TreeNode();
    private final TreeNode leaf = new TreeNode();
    private final TreeNode sibling = new TreeNode();

    public TreeNodeTest() {
        root.addChildren(middle, sibling);
        middle.addChild(leaf);
    }

    @Test
    public void findFirstAncestorStartsAtParent() {
        // A matcher that accepts every node returns the parent, which shows the search skips the
        // starting node.
        assertSame(middle, leaf.findFirstAncestor(new TreeNodeMatcher() {
            @Override
            public boolean match(TreeNode node) {
                return true;
            }
        }));
        assertSame(root, leaf.findFirstAncestor(new TreeNodeMatcher() {
            @Override
            public boolean match(TreeNode node) {
                return node.getParent() == null;
            }
        }));
        // The root has no ancestors, so even a matcher that accepts everything yields null.
        assertNull(root.findFirstAncestor(new TreeNodeMatcher() {
            @Override
            public boolean match(TreeNode node) {
                return true;
            }
        }));
    }

    @Test
    public void traverseSkipsChildrenOfRefusedNode() {
        final List<TreeNode> visited = new ArrayList<TreeNode>();
        root.traverse(new AbstractTreeVisitor<Void>() {
            @Override
            public boolean visit(TreeNode node) {
                visited.add(node);
                // Refusing middle skips its subtree: leaf never appears, while sibling is still
                // visited.
                return node != middle;
            }
        });
        assertEquals(Arrays.asList(root, middle, sibling), visited);
    }

    @Test
    public void removeDetachesFromParent() {
        middle.remove();
        assertEquals(Arrays.asList(sibling), root.getChildren());
        assertNull(middle.getParent());
        // Detaching middle leaves its own subtree in place.
        assertSame(middle, leaf.getParent());
        // sibling moves up from index 1 to 0.
        assertEquals(0, root.indexOf(sibling));
    }
}
