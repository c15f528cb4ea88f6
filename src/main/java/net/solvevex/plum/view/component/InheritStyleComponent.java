/*
 * The getters for border, per-side borders and text decoration fall back to the parent's getter
 * when this component's own value is null. The climb goes on only while each parent also inherits:
 * a plain Component parent returns its own field, and a component with no parent returns null.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.misc.TextDecoration;

public abstract class InheritStyleComponent extends Component {

	@Override
	public Border getBorder() {

		if (border == null) {

			Component parent = (Component) getParent();
			if (parent != null) {
				return parent.getBorder();
			}
		}

		return border;
	}

	@Override
	public Border[] getBorders() {
		if (borders == null) {
			Component parent = (Component) getParent();
			if (parent != null) {
				return parent.getBorders();
			}
		}

		return borders;
	}

	@Override
	public TextDecoration getTextDecoration() {

		if (textDecoration == null) {

			Component parent = (Component) getParent();
			if (parent != null) {
				return parent.getTextDecoration();
			}
		}

		return textDecoration;
	}

}
