package net.solvevex.plum.view.web;

import java.util.ArrayList;
import java.util.List;

/**
 * CSS declarations in the order they were added, written as the text of a style attribute.
 */
public class CSSAttributes {

  private List<CSSAttribute> attributes = new ArrayList<>();

  public void add(CSSAttribute attribute) {
    attributes.add(attribute);
  }

  public boolean isEmpty() {
    return attributes.isEmpty();
  }

  /**
   * For example "display:none;color:#FF0000".
   */
  public String toCssText() {
    StringBuilder sb = new StringBuilder();
    for (CSSAttribute attr : attributes) {
      if (sb.length() > 0) {
        sb.append(";");
      }
      sb.append(attr.getName()).append(":").append(attr.getValue());
    }
    return sb.toString();
  }
}
