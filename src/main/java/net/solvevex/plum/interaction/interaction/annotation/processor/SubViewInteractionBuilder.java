/*
 * Builds the interaction class named by View.interactionClass, SubViewInteraction by default; the
 * base builder then sets its region from View.area.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;
import net.solvevex.plum.interaction.interaction.annotation.View;

public class SubViewInteractionBuilder extends AbstractMethodInteractionBuilder {

	private View annotation;

	public SubViewInteractionBuilder(Method method) {
		super(method);
		annotation = method.getAnnotation(View.class);
	}

	@Override
	protected Interaction createInstance() {
		// Multiphase is not overridden, so interactions built here are single-phase.
		return createInstance(annotation.interactionClass(), DialogInteraction.class);

	}

}
