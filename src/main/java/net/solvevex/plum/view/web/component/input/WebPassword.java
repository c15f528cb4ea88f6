/*
 * Renders a PasswordBox as a single jsoup password input and turns VALUE_SET web events into view
 * actions that write the submitted value back to the box. createHtmlElement must run before
 * processEvent, because onValueChange writes to the element stored there. The one input serves as
 * both outer and inner element.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.PasswordBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebPassword extends AbstractWebComponent {
	public static final String VALUE_CHANGE = "valueChange";
	/**
	 * Used both as the suffix of the input's full name and as the key that processEvent reads the
	 * submitted value from.
	 */
	private final String INPUT_NAME = "text";
	private Element text;

	public WebPassword(String id, Component component) {
		super(id, component);
	}

	protected PasswordBox getPassword() {
		return (PasswordBox) component;
	}

	@Override
	public void createHtmlElement() {
		text = new Element(Tag.valueOf("input"), "");
		text.attr("type", "password");
		// A null password leaves the value attribute off instead of writing an empty one.
		if (this.getPassword().getPassword() != null) {
			text.attr("value", this.getPassword().getPassword());
		}
		text.attr("name", getFullInputName(INPUT_NAME));
		htmlOuterElement = text;
		htmlInnerElement = htmlOuterElement;
	}

	protected ViewAction onValueChange(final String newValue) {
		// The element is updated now; the action reads the value back from it when it runs.
		text.attr("value", newValue);
		return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
			public void execute(Component view) {
				PasswordBox tb = (PasswordBox) view;
				tb.setPassword(text.attr("value"), true);
			}
		};
	}

	@Override
	public ViewAction processEvent(final WebEvent event,
			final Map<String, Object> parameters) {
		if (event == WebEvent.VALUE_SET) {
			final String newValue = (String) parameters.get(INPUT_NAME);
			return this.onValueChange(newValue);
		} else {
			// VALUE_SET is the only event handled; any other event throws.
			throw new RuntimeException("unknow event:" + event);
		}
	}

}
