package net.solvevex.plum.view.web.component.container.window;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A window, including the main window, rendered as a div holding its children directly. The main
 * window's title goes into the page title and its title panel.
 */
public class WebWindow extends AbstractWebComponent {

    public WebWindow(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlOuterElement.addClass("plum-window");
        htmlInnerElement = htmlOuterElement;
    }
}
