/*
 * Panel whose only child is a single root TreeNodeView; it keeps one node selected across the tree
 * below that root.
 */
package net.solvevex.plum.view.component.tree;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.containers.Panel;

public class TreeView extends Panel {

	private TreeNodeView rootNodeView;

	public TreeNodeView getRootNodeView() {
		return rootNodeView;
	}

	public void setRootNodeView(TreeNodeView rootNodeView) {
		this.rootNodeView = rootNodeView;
		this.removeAllChildren();
		this.addChild(rootNodeView);
	}

	public void clearSelection() {
		rootNodeView.deselectAll();
	}

	public void setSelection(TreeNodeView node) {
		// Clearing first means listeners see every deselect event before this node's select event;
		// a root must already be set.
		this.clearSelection();
		node.select();
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
