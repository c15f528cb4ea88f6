/*
 * Builds a menu's markup by cloning a template element and then writing the caption into the
 * clone. The template sits in a static field that every WebMenu instance shares. That field is
 * reached only through the overridden getter and setter, so a subclass that overrides both keeps a
 * template of its own.
 */
package net.solvevex.plum.view.web.component.menu;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractTemplateWebComponent;
import net.solvevex.plum.view.web.component.ComponentElements;

import org.jsoup.nodes.Element;

/**
 * A menu of the menu bar, built from the "menu" template: an entry showing the caption, and a
 * drop-down list holding the menu's items.
 */
public class WebMenu extends AbstractTemplateWebComponent {

    /**
     * Static, so one cached template serves every WebMenu; WebSubMenu keeps its template apart by
     * overriding both accessors.
     */
    private static Element componentHtmlTemplate;

    public WebMenu(String id, Component component, Element pageTemplate) {
        super(id, component, pageTemplate);
    }

    @Override
    public void createHtmlElement() {
        ComponentElements componentElements = findAndCloneElement(getComponentHtmlTemplate(true), true);

        htmlOuterElement = componentElements.getOuter();
        htmlInnerElement = componentElements.getInner();

        // Set through jsoup's text(), so any markup in the caption is escaped rather than
        // rendered.
        findElementByClass("menu-caption").text(null2Empty(getComponent().getCaption()));
    }

    @Override
    public Element getComponentHtmlTemplate() {
        return componentHtmlTemplate;
    }

    @Override
    public void setComponentHtmlTemplate(Element element) {
        componentHtmlTemplate = element;
    }

    /**
     * Names the template to use; WebSubMenu returns "submenu" here instead.
     */
    @Override
    public String getComponentType() {
        return "menu";
    }
}
