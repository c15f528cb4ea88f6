/*
 * Lays out a tree as a ul with class "tree" that is both the outer and the inner element, so the
 * root node's li goes straight into it.
 */
package net.solvevex.plum.view.web.component.tree;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Tree rendered as a list holding the root node.
 */
public class WebTreeView extends AbstractWebComponent {

    public WebTreeView(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("ul"), "");
        htmlOuterElement.addClass("tree");
        htmlInnerElement = htmlOuterElement;
    }
}
