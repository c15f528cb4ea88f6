/*
 * Callback run with the current phase name, returning that phase's result.
 */
package net.solvevex.plum.interaction.interaction.multiphase;

public interface MultiphaseMethod {

	Object invoke(String phase);
}
