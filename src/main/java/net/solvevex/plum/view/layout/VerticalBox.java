/*
 * Adds no members; inherited accept makes visitors treat it as VerticalLayout.
 */
package net.solvevex.plum.view.layout;

public class VerticalBox extends VerticalLayout {
}
