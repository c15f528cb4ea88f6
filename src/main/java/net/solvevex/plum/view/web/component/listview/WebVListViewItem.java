package net.solvevex.plum.view.web.component.listview;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * One item of a vertical list view, rendered as a div holding the item's content.
 */
public class WebVListViewItem extends AbstractWebComponent {

    public WebVListViewItem(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlInnerElement = htmlOuterElement;
    }
}
