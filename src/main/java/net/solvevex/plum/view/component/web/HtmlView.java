/*
 * Holds an HTML string and passes itself to a ComponentVisitor through accept; setContent calls
 * markDirty after every change, even to an equal value.
 */
package net.solvevex.plum.view.component.web;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/**
 * Shows a piece of HTML as it is.
 */
public class HtmlView extends Component {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
