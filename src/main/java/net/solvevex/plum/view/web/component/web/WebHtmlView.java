/*
 * Wraps an HtmlView's content in a div, reading that content afresh on each createHtmlElement
 * call.
 */
package net.solvevex.plum.view.web.component.web;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.web.HtmlView;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A div holding the component's HTML content as markup, not as escaped text.
 */
public class WebHtmlView extends AbstractWebComponent {

    public WebHtmlView(String id, Component component) {
        super(id, component);
    }

    private HtmlView getHtmlView() {
        return (HtmlView) component;
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        // jsoup's html() parses the string and replaces the div's children with the result, so
        // tags in the content become real elements.
        htmlOuterElement.html(null2Empty(getHtmlView().getContent()));
        // Left null; the div's content comes from getContent() alone.
        htmlInnerElement = null;
    }
}
