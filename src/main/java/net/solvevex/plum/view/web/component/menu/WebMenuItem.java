/*
 * Renders a menu item as an li holding a link with the caption, and turns a CLICK posted from that
 * link back into an action. createHtmlElement attaches the link's event under the input name
 * "item". processEvent answers that CLICK with an action that fires the component's "click"
 * listeners.
 */
package net.solvevex.plum.view.web.component.menu;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A menu entry showing the caption. With a click listener, clicking it posts CLICK.
 */
public class WebMenuItem extends AbstractWebComponent {

    private final String INPUT_NAME = "item";

    public WebMenuItem(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("li"), "");
        Element a = htmlOuterElement.appendElement("a");
        // The href of "#" keeps the anchor a clickable link without pointing at another page.
        a.attr("href", "#");
        a.text(null2Empty(getComponent().getCaption()));
        applyEvents(a, INPUT_NAME, WebEvent.CLICK.name());
        // Left null; the link is the item's whole content.
        htmlInnerElement = null;
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        // Only CLICK is mapped; any other event ends in the exception below.
        if (event == WebEvent.CLICK) {
            return new AbstractViewAction(WebEvent.CLICK.name()) {
                @Override
                public void execute(Component view) {
                    // Fires the listeners on the component handed to execute, not on this web
                    // wrapper.
                    view.notifyEventListeners("click");
                }
            };
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
