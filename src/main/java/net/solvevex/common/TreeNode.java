package net.solvevex.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A node with an ordered, mutable list of children and a link to its parent.
 */
public class TreeNode {

	private TreeNode parent;
	private List<TreeNode> children = new ArrayList<TreeNode>();

	/**
	 * The live list: changing it changes the children, but leaves their parent links as they are.
	 */
	public List<TreeNode> getChildren() {
		return children;
	}

	public TreeNode getParent() {
		return parent;
	}

	public void addChild(TreeNode node) {
		node.parent = this;
		children.add(node);
	}

	public void addChildren(TreeNode... nodes) {
		for (TreeNode node : nodes) {
			addChild(node);
		}
	}

	public void removeChild(TreeNode node) {
		if (children.remove(node)) {
			node.parent = null;
		}
	}

	public void clear() {
		for (TreeNode node : children) {
			node.parent = null;
		}
		children.clear();
	}

	public void removeAllChildren() {
		clear();
	}

	/**
	 * Detaches this node from its parent; a node without a parent is left as it is.
	 */
	public void remove() {
		if (parent != null) {
			parent.removeChild(this);
		}
	}

	public int indexOf(TreeNode child) {
		return children.indexOf(child);
	}

	/**
	 * Looks at the parent, then its parent and so on; this node itself is not tested. Returns null
	 * when no ancestor matches.
	 */
	public TreeNode findFirstAncestor(TreeNodeMatcher matcher) {
		TreeNode node = parent;
		while (node != null) {
			if (matcher.match(node)) {
				return node;
			}
			node = node.parent;
		}
		return null;
	}

	/**
	 * Depth first, this node first. The children of a node are visited only when visit returns true
	 * for it.
	 */
	public void traverse(AbstractTreeVisitor<?> visitor) {
		if (visitor.visit(this)) {
			for (TreeNode node : new ArrayList<TreeNode>(children)) {
				node.traverse(visitor);
			}
		}
	}
}
