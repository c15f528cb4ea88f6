package net.solvevex.plum.lib.extra.view;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/**
 * Marker component; the view builders decide how it renders.
 */
public class OnOffSwitch extends Component {
	@Override
	public Object accept(ComponentVisitor visitor) {
		// Double dispatch lets the visitor pick its OnOffSwitch overload.
		return visitor.visit(this);
	}
}
