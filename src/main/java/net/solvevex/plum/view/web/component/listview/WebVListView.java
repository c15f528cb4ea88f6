package net.solvevex.plum.view.web.component.listview;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Vertical list view rendered as a div holding its items, one below the other.
 */
public class WebVListView extends AbstractWebComponent {

    public WebVListView(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlInnerElement = htmlOuterElement;
    }
}
