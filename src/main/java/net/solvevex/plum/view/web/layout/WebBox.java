/*
 * Gives a VerticalBox layout a bare div element. The same node serves as both outer and inner
 * element, so there is no wrapper around the content.
 */
package net.solvevex.plum.view.web.layout;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.layout.VerticalBox;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebBox extends AbstractWebComponent {
    public WebBox(String id, Component component) {
        super(id, component);
    }

    /**
     * Throws ClassCastException if the wrapped component is not a VerticalBox.
     */
    protected VerticalBox getVerticalBox() {
        return (VerticalBox) component;
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlInnerElement = htmlOuterElement;
    }
}
