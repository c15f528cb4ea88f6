package net.solvevex.common.nodelocator;

/**
 * A node whose children are found by name, for NodeNavigationUtils.
 */
public interface CollectionNode {

	Object getChildNode(String name);
}
