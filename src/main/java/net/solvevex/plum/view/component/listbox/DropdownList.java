package net.solvevex.plum.view.component.listbox;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/**
 * Single-selection drop-down; a selectedIndex of -1 means nothing is selected.
 */
public class DropdownList extends Component implements SingleSelector {
	private Options options;
	private int selectedIndex = -1;

	@Override
	public void setOptions(Options options) {
		this.options = options;
		// An index past the new set's end becomes -1.
		if (selectedIndex >= options.size()) {
			selectedIndex = -1;
		}
		markDirty();
	}

	@Override
	public Options getOptions() {
		return options;
	}

	@Override
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Fires no events.
	 */
	@Override
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
		markDirty();
	}

	/**
	 * With notify and a changed index, fires stateChange, then valueChange with the old and new
	 * value.
	 */
	public void setSelectedIndex(int index, boolean notify) {
		int oldIndex = selectedIndex;
		Object oldValue = getSelectedValue();
		setSelectedIndex(index);
		if (notify && oldIndex != index) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, getSelectedValue());
		}
	}

	@Override
	public Object getSelectedValue() {
		if (selectedIndex >= 0) {
			return options.get(selectedIndex);
		}
		return null;
	}

	/**
	 * A value not among the options leaves the selection unchanged.
	 */
	@Override
	public void setSelectedValue(Object value) {
		int index = options.indexOf(value);
		if (index >= 0) {
			setSelectedIndex(index);
		}
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
