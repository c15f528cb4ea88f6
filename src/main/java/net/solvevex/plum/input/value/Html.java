package net.solvevex.plum.input.value;

/**
 * A piece of HTML shown as it is.
 */
public class Html {

	private String content;

	public Html(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
