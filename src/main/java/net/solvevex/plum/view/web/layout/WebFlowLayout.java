package net.solvevex.plum.view.web.layout;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Flow layout rendered as a div that holds its children directly, so they flow as the browser
 * places them.
 */
public class WebFlowLayout extends AbstractWebComponent {

  public WebFlowLayout(String id, Component component) {
    super(id, component);
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("div"), "");
    htmlInnerElement = htmlOuterElement;
  }
}
