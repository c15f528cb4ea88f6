/*
 * Text decorations whose CSS value is the lowercase, hyphenated name: LINE_THROUGH gives
 * line-through.
 */
package net.solvevex.plum.view.misc;

public enum TextDecoration {
  OVERLINE, LINE_THROUGH, UNDERLINE;

  public String getCssValue() {
    return name().toLowerCase().replaceAll("_", "-");
  }

}
