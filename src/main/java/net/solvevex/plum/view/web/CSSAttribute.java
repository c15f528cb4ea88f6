package net.solvevex.plum.view.web;

/**
 * One CSS declaration, e.g. name "color" and value "#FF0000".
 */
public class CSSAttribute {

  private String name;
  private String value;

  public CSSAttribute(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
