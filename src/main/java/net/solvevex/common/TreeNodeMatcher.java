/*
 * Contract for a predicate that accepts or rejects a single TreeNode.
 */
package net.solvevex.common;

public interface TreeNodeMatcher {

	boolean match(TreeNode node);
}
