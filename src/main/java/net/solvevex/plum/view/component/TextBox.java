package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Single-line text input. A masked box hides what is typed, as for passwords. Keys set with
 * setPressKeys are reported to "keyPress" listeners.
 */
public class TextBox extends Component {
	private String text;
	private boolean masked = false;

	public String getText() {
		return text;
	}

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

	public boolean isMasked() {
		return masked;
	}

	public void setMasked(boolean masked) {
		this.masked = masked;
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
