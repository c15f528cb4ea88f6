/*
 * Contract exposing a model object together with a method name string.
 */
package net.solvevex.plum.interaction.model;

public interface GenericSingleMethod {
	Object getModel();

	String getMethodName();
}
