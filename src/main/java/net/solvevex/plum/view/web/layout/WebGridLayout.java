package net.solvevex.plum.view.web.layout;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Grid layout rendered as a table: each child gets its own td, and a new tr starts every getCols()
 * children.
 */
public class WebGridLayout extends AbstractWebComponent {

  private Element currentTR;

  public WebGridLayout(String id, Component component) {
    super(id, component);
  }

  private GridLayout getGridLayout() {
    return (GridLayout) component;
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("table"), "");
    htmlInnerElement = htmlOuterElement;
  }

  /**
   * Called before the child is added, so the child count is the new child's index.
   */
  @Override
  protected Element getHtmlInnerElementForNewChild() {
    int index = getChildren().size();
    if (index % getGridLayout().getCols() == 0) {
      currentTR = new Element(Tag.valueOf("tr"), "");
      htmlOuterElement.appendChild(currentTR);
    }
    Element td = new Element(Tag.valueOf("td"), "");
    currentTR.appendChild(td);
    return td;
  }

  @Override
  public boolean hasChildWrapper() {
    return true;
  }
}
