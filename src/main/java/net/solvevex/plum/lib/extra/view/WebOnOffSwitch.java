/*
 * Builds an input element from the switch's state at render time and turns a browser click back
 * into an action on a component. createHtmlElement reads isOn once, so the checked attribute
 * reflects the state only at the moment the element is built.
 */
package net.solvevex.plum.lib.extra.view;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Renders an OnOffSwitch as a check box styled as a switch, checked when it is on. A click flips
 * the switch, then reaches its "click" listeners.
 */
public class WebOnOffSwitch extends AbstractWebComponent {

	private final String INPUT_NAME = "switch";

	public WebOnOffSwitch(String id, Component component) {
		super(id, component);
	}

	@Override
	public void createHtmlElement() {
		htmlOuterElement = new Element(Tag.valueOf("input"), "");
		htmlOuterElement.attr("type", "checkbox");
		htmlOuterElement.addClass("switch");
		if (((OnOffSwitch) getComponent()).isOn()) {
			htmlOuterElement.attr("checked", "checked");
		}
		applyEvents(htmlOuterElement, INPUT_NAME, WebEvent.CLICK.name());
		// The input has no children, so no inner element holds content.
		htmlInnerElement = null;
	}

	@Override
	public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
		if (event == WebEvent.CLICK) {
			// The switch is not changed here; the returned action changes the component it is
			// later given, which must be an OnOffSwitch.
			return new AbstractViewAction(WebEvent.CLICK.name()) {
				@Override
				public void execute(Component view) {
					OnOffSwitch onOff = (OnOffSwitch) view;
					// The state is flipped before notifying, so click listeners already see the
					// new state.
					onOff.setOn(!onOff.isOn());
					view.notifyEventListeners("click");
				}
			};
		}
		// No event type other than CLICK is handled.
		throw new RuntimeException("unknow event:" + event);
	}
}
