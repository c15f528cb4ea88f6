package net.solvevex.plum.view.component;

/**
 * One choice as a renderer shows it: the value sent back and the text the user sees.
 */
public class ViewOption {
	private String value;
	private String text;

	public ViewOption(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public String getText() {
		return text;
	}
}
