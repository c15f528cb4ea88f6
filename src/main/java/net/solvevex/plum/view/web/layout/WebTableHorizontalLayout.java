/*
 * Lays children out left to right. createHtmlElement makes the table and its single tr once, and
 * each new child gets a fresh td appended to that row.
 */
package net.solvevex.plum.view.web.layout;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Horizontal layout rendered as a one-row table; each child gets its own td.
 */
public class WebTableHorizontalLayout extends AbstractWebComponent {

  public WebTableHorizontalLayout(String id, Component component) {
    super(id, component);
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("table"), "");
    htmlInnerElement = new Element(Tag.valueOf("tr"), "");
    htmlOuterElement.appendChild(htmlInnerElement);
  }

  /**
   * Appends to htmlInnerElement, so createHtmlElement must already have run when the first child
   * arrives.
   */
  @Override
  protected Element getHtmlInnerElementForNewChild() {
    Element td = new Element(Tag.valueOf("td"), "");
    htmlInnerElement.appendChild(td);
    return td;
  }

  /**
   * True because each child sits in a td made here, not directly in the row.
   */
  @Override
  public boolean hasChildWrapper() {
    return true;
  }
}
