/*
 * Keeps selection state in a SelectorModel and shows it as one row per option, each row a
 * horizontal layout holding a check box and, when present, the option's own view. The check boxes
 * answer and change their state through this list box, so the selection methods and the boxes
 * always agree. The setters that take a notify flag fire stateChange, then valueChange, only when
 * the selection differs. The unflagged setSelectedIndex, setSelectedIndices and setSelectedValues
 * delegate without events, while setSelectedValue fires whenever the value is found.
 */
package net.solvevex.plum.view.component;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.listbox.MultipleSelectorView;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SelectionMode;
import net.solvevex.plum.view.component.listbox.SingleSelector;
import net.solvevex.plum.view.layout.HorizontalLayout;

/**
 * List view whose rows each start with a check box that shows and sets the row's selection; the
 * selection itself lives in selectorModel.
 */
public class AdvancedListBox extends ListView implements SingleSelector, MultipleSelectorView<Object> {
	/**
	 * Holds options, mode and selection; all selection reads and writes go through it.
	 */
	protected SelectorModel selectorModel;

	@Override
	public void setOptions(Options options) {
		// The model gets the new options first, then every existing row is discarded and rebuilt,
		// so rows match the current options.
		selectorModel.setOptions(options);
		removeAllChildren();
		for (int i = 0; i < options.size(); ++i) {
			options.get(i);
			ListItemView liv = addItem();
			Component hbox = new HorizontalLayout();
			liv.addChild(hbox);
			// Copied into a final local so each anonymous check box captures its own row index.
			final int index = i;
			// Both accessors are overridden, so the box's state is always worked out from the list
			// box's selection.
			Component selectorComp = new CheckBox() {
				@Override
				public boolean isChecked() {
					// Single mode checks only the row equal to the selected index; multiple mode
					// checks any row whose index is in the selected set.
					if (getSelectionMode() == SelectionMode.SINGLE) {
						return getSelectedIndex() == index;
					}
					return getSelectedIndices().contains(index);
				}

				@Override
				public void setChecked(boolean checked, boolean notify) {
					// In single mode, unchecking the selected row keeps it selected.
					if (getSelectionMode() == SelectionMode.SINGLE) {
						if (checked) {
							setSelectedIndex(index, notify);
						}
					} else {
						// Works on a copy of the current indices, adds or removes this row, then
						// hands the whole set back; e.g. {0, 2} with row 2 unchecked gives {0}.
						Set<Integer> indices = new HashSet<>(getSelectedIndices());
						if (checked) {
							indices.add(index);
						} else {
							indices.remove(index);
						}
						setSelectedIndices(indices, notify);
					}
					// The list box, not the check box, is marked dirty because the selection
					// belongs to it.
					AdvancedListBox.this.markDirty();
				}
			};
			hbox.addChild(selectorComp);
			if (options.getView(i) != null) {
				hbox.addChild(options.getView(i));
			}
		}
	}

	@Override
	public Options getOptions() {
		return selectorModel.getOptions();
	}

	public AdvancedListBox() {
		selectorModel = new SelectorModel();
	}

	public AdvancedListBox(SelectionMode selectionMode) {
		selectorModel = new SelectorModel(selectionMode);
	}

	@Override
	public int getSelectedIndex() {
		return selectorModel.getSelectedIndex();
	}

	@Override
	public void setSelectedIndex(int index) {
		selectorModel.setSelectedIndex(index);
	}

	/**
	 * The new value is read from the options before the model changes. Events fire only if the old
	 * and new values are different objects, compared with != rather than equals. E.g. moving from
	 * option a at 0 to b at 1 fires stateChange, then valueChange(a, b), while reselecting index 1
	 * fires nothing.
	 */
	public void setSelectedIndex(int index, boolean notify) {
		Object oldValue = getSelectedValue();
		Object newValue = selectorModel.getOptions().get(index);

		selectorModel.setSelectedIndex(index);
		if (notify) {
			if (oldValue != newValue) {
				notifyEventListeners(EVENT_STATE_CHANGE);
				notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
			}
		}
	}

	@Override
	public Object getSelectedValue() {
		return selectorModel.getSelectedValue();
	}

	/**
	 * Finds the value's position with indexOf. An unknown value leaves the selection unchanged and
	 * fires nothing, and a found value always fires both events, even if it was already selected.
	 */
	@Override
	public void setSelectedValue(Object value) {
		Object old = getSelectedValue();
		int index = selectorModel.getOptions().indexOf(value);
		if (index >= 0) {
			setSelectedIndex(index);
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, old, value);
		}
	}

	@Override
	public Set<Integer> getSelectedIndices() {
		return selectorModel.getSelectedIndices();
	}

	@Override
	public void setSelectedIndices(Set<Integer> indices) {
		selectorModel.setSelectedIndices(indices);
	}

	/**
	 * The old indices are copied before the model changes so the equality check compares against
	 * the prior selection. The values are captured before and after the change for the event.
	 */
	public void setSelectedIndices(Set<Integer> indices, boolean notify) {
		Set<Integer> oldSelectedIndices = new HashSet<>(selectorModel.getSelectedIndices());
		Set<Integer> newSelectedIndices = indices;
		Object oldValue = getSelectedValues();
		selectorModel.setSelectedIndices(indices);

		if (notify) {
			if (!oldSelectedIndices.equals(newSelectedIndices)) {
				Object newValue = getSelectedValues();
				notifyEventListeners(EVENT_STATE_CHANGE);
				notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
			}
		}
	}

	@Override
	public Set<Object> getSelectedValues() {
		return selectorModel.getSelectedValues();
	}

	@Override
	public void setSelectedValues(Set<Object> values) {
		selectorModel.setSelectedValues(values);
	}

	/**
	 * Compares the old and new value sets with equals and fires stateChange, then valueChange,
	 * only when they differ.
	 */
	@Override
	public void setSelectedValues(Set<Object> values, boolean notify) {
		Set oldValue = selectorModel.getSelectedValues();
		Set newValue = values;
		selectorModel.setSelectedValues(values);
		if (notify) {
			if (!oldValue.equals(newValue)) {
				notifyEventListeners(EVENT_STATE_CHANGE);
				notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, newValue);
			}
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
