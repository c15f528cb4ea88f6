package net.solvevex.plum.view.web.component.listview;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Horizontal list view rendered as a one-row table; its items are the cells.
 */
public class WebHListView extends AbstractWebComponent {

    public WebHListView(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("table"), "");
        htmlInnerElement = new Element(Tag.valueOf("tr"), "");
        htmlOuterElement.appendChild(htmlInnerElement);
    }
}
