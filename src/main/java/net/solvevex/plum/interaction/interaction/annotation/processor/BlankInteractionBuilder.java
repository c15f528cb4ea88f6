/*
 * Builder whose createInstance always yields a new DialogInteraction; it keeps the base
 * single-phase default.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;

public class BlankInteractionBuilder extends AbstractMethodInteractionBuilder {

	public BlankInteractionBuilder(Method method) {
		super(method);
	}

	@Override
	protected Interaction createInstance() {
		return new DialogInteraction();
	}

}
