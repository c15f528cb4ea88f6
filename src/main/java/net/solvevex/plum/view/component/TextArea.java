package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * Multi-line text input.
 */
public class TextArea extends Component {
	private String text;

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

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
