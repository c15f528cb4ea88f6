package net.solvevex.plum.view.web.component;

import net.solvevex.plum.view.component.Component;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Plain container rendered as a div that holds its children directly. It is also the default for
 * component types no builder knows.
 */
public class WebPanel extends AbstractWebComponent {

  public WebPanel(String id, Component component) {
    super(id, component);
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("div"), "");
    htmlInnerElement = htmlOuterElement;
  }
}
