/*
 * Lays children out top to bottom in a table that is both outer and inner element. Each new child
 * gets a tr of its own, holding one td, appended in arrival order.
 */
package net.solvevex.plum.view.web.layout;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Vertical layout rendered as a one-column table; each child gets its own tr and td.
 */
public class WebTableVerticalLayout extends AbstractWebComponent {

  public WebTableVerticalLayout(String id, Component component) {
    super(id, component);
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("table"), "");
    htmlInnerElement = htmlOuterElement;
  }

  /**
   * Every call adds a whole row, so three children give three tr elements with one td each.
   */
  @Override
  protected Element getHtmlInnerElementForNewChild() {
    Element tr = new Element(Tag.valueOf("tr"), "");
    Element td = new Element(Tag.valueOf("td"), "");
    tr.appendChild(td);
    htmlOuterElement.appendChild(tr);
    return td;
  }

  /**
   * True because each child is placed in a td made here.
   */
  @Override
  public boolean hasChildWrapper() {
    return true;
  }
}
