/*
 * Adds no members; inherited accept makes visitors treat it as HorizontalLayout.
 */
package net.solvevex.plum.view.layout;

public class HorizontalBox extends HorizontalLayout {
}
