package net.solvevex.plum.view.web.component.container;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * The root of the page content, a div holding the open windows. Posts addressed to "_screen" come
 * here; they change nothing and only make the server send the changes made meanwhile.
 */
public class WebScreen extends AbstractWebComponent {

    public WebScreen(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlInnerElement = htmlOuterElement;
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        return new AbstractViewAction(event.name()) {
            @Override
            public void execute(Component view) {
                //refresh only
            }
        };
    }
}
