/*
 * Empty class with no fields or methods.
 */
package net.solvevex.plum.interaction.action.annotation;

public class Null {
}
