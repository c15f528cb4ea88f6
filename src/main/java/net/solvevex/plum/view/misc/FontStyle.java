/*
 * Two font style values, normal or italic.
 */
package net.solvevex.plum.view.misc;

public enum FontStyle {
  NORMAL, ITALIC

}
