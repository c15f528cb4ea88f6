/*
 * Renders its component as one empty tr element with no attributes; the same element is stored as
 * both the outer and the inner element of the component.
 */
package net.solvevex.plum.view.web.component.grid;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebRow extends AbstractWebComponent{
    public WebRow(String id, Component component) {

        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("tr"), "");
        htmlInnerElement = htmlOuterElement;
    }
}
