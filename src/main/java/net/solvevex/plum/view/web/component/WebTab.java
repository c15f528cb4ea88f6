package net.solvevex.plum.view.web.component;

import net.solvevex.plum.view.component.Component;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * One tab page. Tabs hides the inactive pages, which the common styles render as display:none.
 */
public class WebTab extends AbstractWebComponent {

  public WebTab(String id, Component component) {
    super(id, component);
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("div"), "");
    htmlOuterElement.addClass("tab-pane");
    htmlInnerElement = htmlOuterElement;
  }
}
