package net.solvevex.plum.view.component.menu;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.EventListener;

public class MenuItem extends Component {
	public static final String EVENT_CLICK = "click";

	public void addClickListener(EventListener listener) {
		addEventListener(EVENT_CLICK, listener);
	}

	/**
	 * The number of Menu ancestors, a MenuBar included: a Menu placed directly in a MenuBar has
	 * depth 1.
	 */
	public int getMenuDepth() {
		int depth = 0;
		for (Component c = getParentComponent(); c instanceof Menu; c = c.getParentComponent()) {
			depth++;
		}
		return depth;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
