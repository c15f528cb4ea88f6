package net.solvevex.plum.view.web.component.menu;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Menu bar rendered as a list whose entries are its menus and items.
 */
public class WebMenuBar extends AbstractWebComponent {

    public WebMenuBar(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("ul"), "");
        htmlOuterElement.addClass("nav").addClass("navbar-nav");
        htmlInnerElement = htmlOuterElement;
    }
}
