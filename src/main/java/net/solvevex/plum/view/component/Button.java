/*
 * A captioned component whose listeners are kept under the "click" event name, so addClickListener
 * and click() reach the same listeners.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.event.EventListener;

public class Button extends Component {
	public static final String EVENT_CLICK = "click";

	public Button() {
	}

	public Button(String caption) {
		// caption is a field inherited from Component.
		this.caption = caption;
	}

	public void addClickListener(EventListener listener) {
		addEventListener(EVENT_CLICK, listener);
	}

	/**
	 * Fires the click listeners as a user click would, without modifier keys.
	 */
	public void click() {
		notifyEventListeners(EVENT_CLICK);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
