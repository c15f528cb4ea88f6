/*
 * Adapts a SelectorModel to the component tree: options and selection live in the model, and this
 * class adds dirty marking and, in the notify variants, change events. Selection can be set by
 * indices or by values. Both notify variants compare the old and new state first, so a call that
 * changes nothing fires no events.
 */
package net.solvevex.plum.view.component;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.listbox.MultipleSelectorView;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SelectionMode;

/**
 * Plain list of option texts; the selection itself lives in selectorModel.
 */
public class ListBox extends Component implements MultipleSelectorView<Object> {
	protected SelectorModel selectorModel;

	public ListBox(SelectionMode selectionMode) {
		selectorModel = new SelectorModel(selectionMode);
	}

	@Override
	public void setOptions(Options options) {
		selectorModel.setOptions(options);
		markDirty();
	}

	@Override
	public Options getOptions() {
		return selectorModel.getOptions();
	}

	@Override
	public Set<Integer> getSelectedIndices() {
		return selectorModel.getSelectedIndices();
	}

	@Override
	public void setSelectedIndices(Set<Integer> indices) {
		selectorModel.setSelectedIndices(indices);
		markDirty();
	}

	/**
	 * With notify and a changed selection, fires stateChange, then valueChange with the old and
	 * new value sets.
	 */
	public void setSelectedIndices(Set<Integer> indices, boolean notify) {
		// Copying keeps the old indices fixed even if the model's set is changed in place by the
		// update below.
		Set<Integer> oldIndices = new HashSet<>(selectorModel.getSelectedIndices());
		Set<Object> oldValue = getSelectedValues();
		setSelectedIndices(indices);
		// Compares the requested indices with the old ones: old {1} and requested {1} fire
		// nothing, while old {1} and requested {2} fire stateChange and then valueChange.
		if (notify && !oldIndices.equals(indices)) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, getSelectedValues());
		}
	}

	@Override
	public Set<Object> getSelectedValues() {
		return selectorModel.getSelectedValues();
	}

	@Override
	public void setSelectedValues(Set<Object> values) {
		selectorModel.setSelectedValues(values);
		markDirty();
	}

	@Override
	public void setSelectedValues(Set<Object> values, boolean notify) {
		Set<Object> oldValue = getSelectedValues();
		setSelectedValues(values);
		Set<Object> newValue = getSelectedValues();
		// Compares what the model holds after the update, so values that leave the selection as it
		// was fire no events.
		if (notify && !oldValue.equals(newValue)) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
		}
	}

	public SelectionMode getSelectionMode() {
		return selectorModel.getSelectionMode();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
