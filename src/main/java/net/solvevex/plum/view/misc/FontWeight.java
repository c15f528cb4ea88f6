/*
 * Two font weight values, normal or bold.
 */
package net.solvevex.plum.view.misc;

public enum FontWeight {
  NORMAL, BOLD
}
