package net.solvevex.plum.view.web.component.menu;

import net.solvevex.plum.view.component.Component;

import org.jsoup.nodes.Element;

/**
 * A menu inside another menu, built like WebMenu but from the "submenu" template: an entry
 * showing the caption, and a list opening beside it that holds the menu's items. It caches its
 * template in its own static field, apart from WebMenu's.
 */
public class WebSubMenu extends WebMenu {

    private static Element componentHtmlTemplate;

    public WebSubMenu(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
    }

    @Override
    public Element getComponentHtmlTemplate() {
        return componentHtmlTemplate;
    }

    @Override
    public void setComponentHtmlTemplate(Element element) {
        componentHtmlTemplate = element;
    }

    @Override
    public String getComponentType() {
        return "submenu";
    }
}
