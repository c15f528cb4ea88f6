/*
 * A Tab is active when its parent Tabs reports this very instance as its active tab.
 */
package net.solvevex.plum.view.component.tab;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

public class Tab extends Component {

	public boolean isActive() {
		// The parent must be a Tabs, or the cast fails.
		Tabs tabs = (Tabs) getParent();
		return this == tabs.getActiveTab();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
