/*
 * Renders a Label as a span that carries the label's text.
 */
package net.solvevex.plum.view.web.component;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Text rendered as a span; the text is escaped.
 */
public class WebLabel extends AbstractWebComponent {

  public WebLabel(String id, Component component) {
    super(id, component);
  }

  /**
   * The cast assumes a Label was passed in; any other component fails here with a
   * ClassCastException.
   */
  private Label getLabel() {
    return (Label) component;
  }

  @Override
  public void createHtmlElement() {
    htmlOuterElement = new Element(Tag.valueOf("span"), "");
    htmlOuterElement.text(null2Empty(getLabel().getText()));
    // No inner element, so the span takes no child components.
    htmlInnerElement = null;
  }
}
