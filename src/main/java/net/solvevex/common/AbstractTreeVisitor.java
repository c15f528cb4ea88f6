package net.solvevex.common;

/**
 * Used by TreeNode.traverse.
 */
public abstract class AbstractTreeVisitor<T> {

	/**
	 * Returns true to go on into the children of node.
	 */
	public abstract boolean visit(TreeNode node);
}
