/*
 * Border line style constants: dotted, solid, double or dashed.
 */
package net.solvevex.plum.view.misc;

public enum BorderStyle {
  DOTTED, SOLID, DOUBLE, DASHED

}
