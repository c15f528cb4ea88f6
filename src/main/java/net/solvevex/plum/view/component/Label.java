package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Shows a line of text.
 */
public class Label extends Component {
	private String text;

	public Label() {
	}

	public Label(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	/**
	 * Fires no events.
	 */
	public void setText(String text) {
		setText(text, false);
	}

	/**
	 * With notify, fires stateChange, then valueChange with the old and new text.
	 */
	public void setText(String text, boolean notify) {
		String oldValue = this.text;
		this.text = text;
		if (notify) {
			notifyEventListeners(EVENT_STATE_CHANGE);
			notifyEventListeners(EVENT_VALUE_CHANGE, oldValue, text);
		}
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
