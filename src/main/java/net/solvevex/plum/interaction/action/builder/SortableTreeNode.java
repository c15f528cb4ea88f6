package net.solvevex.plum.interaction.action.builder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import net.solvevex.common.TreeNode;

/**
 * A node in the generic tree structure, can have many children
 */
public abstract class SortableTreeNode<T> extends TreeNode {
    private T data;

    public SortableTreeNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * Add a node at relative path of the current node i.e. the parent where the new node will be added
     * 
     * @param pathNames
     *            the path i.e. names of each parents, from root to node
     * @param node
     *            the new node to add as a child
     */
    public void addNode(String[] pathNames, SortableTreeNode node) {
        // The path is relative to this node; an empty path adds the node directly under it.
        SortableTreeNode pathNode = getNode(pathNames);
        if (pathNode == null) {
            throw new RuntimeException("path not exist:" + Arrays.toString(pathNames));
        }
        pathNode.addChild(node);
    }

    /**
     * Get the node at relative path of the current node
     * 
     * @param pathNames
     *            the path i.e. names of each parents, from root to node
     * @return the node or null if not exist
     */
    public SortableTreeNode getNode(String[] pathNames) {
        // An empty path means this node itself, which is how root-level entries are found.
        if (pathNames.length == 0) {
            return this;
        }
        // Only the first child with a matching name is followed, so a later sibling with the same
        // name is never reached.
        SortableTreeNode child = getChild(pathNames[0]);
        if (child != null) {
            if (pathNames.length > 1) {
                // traverse
                String[] nextNames = new String[pathNames.length - 1];
                for (int i = 1; i < pathNames.length; i++) {
                    nextNames[i - 1] = pathNames[i];
                }
                return child.getNode(nextNames);
            } else {
                return child;
            }
        }
        return null;
    }

    /**
     * get the child of this node by name
     * 
     * @param name
     *            the name of the child
     * @return the child or null if not exist
     */
    private SortableTreeNode getChild(String name) {
        for (TreeNode child : getChildren()) {
            SortableTreeNode item = (SortableTreeNode) child;
            // The match is exact and case-sensitive against getName, which for action nodes is the
            // caption.
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * get the name of this node
     * 
     * @return
     */

    public abstract String getName();

    /**
     * get the key of this node
     * 
     * @return
     */
    public abstract String getKey();

    public abstract int getIndex();

    /**
     * Orders children by ascending index, then sorts each subtree the same way.
     */
    public void sort() {
        // Collections.sort is stable, so children with equal indexes, such as the default 0, keep
        // their discovery order.
        Collections.sort(getChildren(), new Comparator<TreeNode>() {

            @Override
            public int compare(TreeNode o1, TreeNode o2) {
                SortableTreeNode stn1 = (SortableTreeNode) o1;
                SortableTreeNode stn2 = (SortableTreeNode) o2;
                return stn1.getIndex() - stn2.getIndex();
            }

        });
        for (TreeNode tn : getChildren()) {
            SortableTreeNode stn = (SortableTreeNode) tn;
            stn.sort();
        }
    }

}
