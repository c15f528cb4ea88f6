package net.solvevex.plum.view.component;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.ComponentVisitor;

/**
 * Shows a file as a link; unless read-only, the user can also upload another one.
 */
public class FileView extends Component {
	private File value;

	public File getValue() {
		return value;
	}

	public void setValue(File value) {
		setValue(value, false);
	}

	/**
	 * With notify, fires stateChange, then valueChange with the old and new file.
	 */
	public void setValue(File value, boolean notify) {
		File oldValue = this.value;
		this.value = value;
		if (notify) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, value);
		}
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
