package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

public class CheckBox extends Component {
	private boolean checked = false;

	public boolean isChecked() {
		return checked;
	}

	/**
	 * Fires no events, so it may be called from the box's own valueChange listener.
	 */
	public void setChecked(boolean checked) {
		setChecked(checked, false);
	}

	/**
	 * With notify, fires stateChange, then valueChange with the old and new Boolean.
	 */
	public void setChecked(boolean checked, boolean notify) {
		boolean oldValue = this.checked;
		this.checked = checked;
		if (notify) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, checked);
		}
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
