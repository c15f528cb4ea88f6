package net.solvevex.common;

/**
 * Used by TreeNode.tranverse.
 */
public abstract class AbstractTreeVisitor<T> {

	/**
	 * Returns true to go on into the children of node.
	 */
	public abstract boolean visit(TreeNode node);
}
