package net.solvevex.plum.view.web.component.listview;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * One item of a horizontal list view, rendered as a td holding the item's content.
 */
public class WebHListViewItem extends AbstractWebComponent {

    public WebHListViewItem(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("td"), "");
        htmlInnerElement = htmlOuterElement;
    }
}
