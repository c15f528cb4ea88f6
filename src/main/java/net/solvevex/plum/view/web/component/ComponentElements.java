package net.solvevex.plum.view.web.component;

import org.jsoup.nodes.Element;

/**
 * The outer element of a cloned component template and the inner element its children go into.
 */
public class ComponentElements {

  private Element outer;
  private Element inner;

  public ComponentElements(Element outer, Element inner) {
    this.outer = outer;
    this.inner = inner;
  }

  public Element getOuter() {
    return outer;
  }

  public Element getInner() {
    return inner;
  }
}
