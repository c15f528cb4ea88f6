/*
 * Holds Tab children and shows only the one at activeIndex, hiding the rest whenever the index
 * changes or a child is added. Both setActiveTab forms update visibility. Only the two-argument
 * form fires change events and marks the component dirty, and it does so only when the index
 * differs.
 */
package net.solvevex.plum.view.component.tab;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.common.CompareUtils;
import net.solvevex.common.TreeNode;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class Tabs extends Component {

	private int activeIndex = 0;

	public void setActiveTab(int index) {
		this.activeIndex = index;
		updateTabVisibility();
	}

	public void setActiveTab(int index, boolean notify) {

		// E.g. moving from 0 to 2 with notify true shows tab 2, fires state-change and then
		// value-change (0, 2), and marks the view dirty; with notify false only the dirty mark
		// remains.
		int oldValue = activeIndex;
		int newValue = index;
		activeIndex = index;
		updateTabVisibility();

		boolean changed = !CompareUtils.equals(oldValue, newValue);
		if (changed) {
			if (notify) {
				notifyEventListeners(EVENT_STATE_CHANGE);
				notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
			}
			this.markDirty();
		}
	}

	/**
	 * An added tab is hidden unless it is the active one.
	 */
	@Override
	public void addChild(Component comp) {
		super.addChild(comp);
		updateTabVisibility();
	}

	private void updateTabVisibility() {
		int size = getChildren().size();
		for (int i = 0; i < size; i++) {
			Tab tab = getTab(i);
			if (i == activeIndex) {
				tab.setVisible(true);
			} else {
				tab.setVisible(false);
			}
		}
	}

	public int getActiveIndex() {
		return activeIndex;
	}

	public Tab getActiveTab() {
		return getTab(activeIndex);
	}

	public Tab getTab(int index) {
		return (Tab) getChildren().get(index);
	}

	public List<Tab> getItems() {
		List<Tab> list = new ArrayList<>();
		for (TreeNode tn : getChildren()) {
			Tab tab = (Tab) tn;
			list.add(tab);
		}
		return list;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
