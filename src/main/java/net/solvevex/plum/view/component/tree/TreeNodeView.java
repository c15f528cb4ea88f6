/*
 * A tree node view with a caption, an optional icon, and expanded and selected flags. click fires
 * the click listeners first. With CTRL it then toggles this node alone; otherwise it makes this
 * node the tree's only selection through the enclosing TreeView. select, deselect and toggle fire
 * their events, while setSelected and setExpanded change the flags without firing any; each change
 * marks the node dirty.
 */
package net.solvevex.plum.view.component.tree;

import java.util.Set;

import net.solvevex.common.AbstractTreeVisitor;
import net.solvevex.common.TreeNode;
import net.solvevex.common.TreeNodeMatcher;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ModifierKey;
import net.solvevex.plum.view.event.EventListener;

public class TreeNodeView extends Component {

	public static final String EVENT_CLICK = "click";
	public static final String EVENT_SELECT = "select";
	public static final String EVENT_DESELECT = "deselect";
	public static final String EVENT_TOGGLE = "toggle";

	private Image icon;
	private boolean expanded = false;
	private boolean selected = false;

	public TreeNodeView(String caption) {
		this(caption, null);
	}

	public TreeNodeView(String caption, Image icon) {
		this.caption = caption;
		this.icon = icon;
	}

	public TreeView getTreeView() {

		// Walks up the ancestors to the nearest TreeView, which holds the selection logic for the
		// whole tree.
		TreeNode result = findFirstAncestor(new TreeNodeMatcher() {

			@Override
			public boolean match(TreeNode node) {
				if (node instanceof TreeView) {
					return true;
				}
				return false;
			}
		});

		return (TreeView) result;
	}

	public Image getIcon() {
		return icon;
	}

	public void setIcon(Image icon) {
		this.icon = icon;
		this.markDirty();
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		this.markDirty();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		this.markDirty();
	}

	public void addClickListener(EventListener listener) {
		addEventListener(EVENT_CLICK, listener);
	}

	public void deselectAll() {
		// Each TreeNodeView the traversal reaches is deselected, which fires EVENT_DESELECT even
		// for nodes that were not selected.
		traverse(new AbstractTreeVisitor<Void>() {

			@Override
			public boolean visit(TreeNode node) {
				if (node instanceof TreeNodeView) {
					TreeNodeView nodeView = (TreeNodeView) node;
					nodeView.deselect();
					return true;
				}
				return false;
			}
		});
		markDirty();
	}

	public void click(Set<ModifierKey> keys) {
		// Listeners run before the selection changes; keys must not be null because contains is
		// called on it.
		notifyEventListeners(EVENT_CLICK, keys);
		if (keys.contains(ModifierKey.CTRL)) {
			toggleSelect();
		} else {
			// Without CTRL the whole tree is cleared first, so this node ends up as the one
			// selected.
			getTreeView().setSelection(this);
		}
		markDirty();
	}

	public void addSelectListener(EventListener listener) {
		addEventListener(EVENT_SELECT, listener);
	}

	public void select() {
		this.selected = true;
		notifyEventListeners(EVENT_SELECT);
		this.markDirty();
		return;
	}

	public void addDeselectListener(EventListener listener) {
		addEventListener(EVENT_DESELECT, listener);
	}

	public void deselect() {
		this.selected = false;
		notifyEventListeners(EVENT_DESELECT);
		this.markDirty();
	}

	public void toggleSelect() {
		if (this.isSelected()) {
			this.deselect();
		} else {
			this.select();
		}
		this.markDirty();
	}

	public void toggle() {
		this.expanded = !expanded;
		notifyEventListeners(EVENT_TOGGLE);
		this.markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
