/*
 * Holds a link's title and URL; each setter stores its value and then marks the component dirty.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * A link with a title, pointing to a URL.
 */
public class HyperLink extends Component {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		markDirty();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
		markDirty();
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
