/*
 * Pairs a title with a view Component; both are set in the constructor and have no setters.
 */
package net.solvevex.plum.interaction.model;

import net.solvevex.plum.view.component.Component;

public class GenericViewComponent {
	private String title;
	private Component component;

	public GenericViewComponent(String title, Component component) {
		this.title = title;
		this.component = component;
	}

	public Component getComponent() {
		return component;
	}

	public String getTitle() {
		return title;
	}
}
