/*
 * Renders its component as one table element with the class grid; the same element is stored as
 * both the outer and the inner element, so no wrapper surrounds it.
 */
package net.solvevex.plum.view.web.component.grid;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebGrid extends AbstractWebComponent {
    public WebGrid(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("table"), "");
        htmlInnerElement = htmlOuterElement;
        htmlOuterElement.attr("class", "grid");
    }

}
