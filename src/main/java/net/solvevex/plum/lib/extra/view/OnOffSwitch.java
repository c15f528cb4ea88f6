package net.solvevex.plum.lib.extra.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/**
 * A switch that is on or off; the view builders decide how it renders. A click flips it, then
 * reaches the "click" listeners.
 */
public class OnOffSwitch extends Component {
	private boolean on;

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		// Double dispatch lets the visitor pick its OnOffSwitch overload.
		return visitor.visit(this);
	}
}
