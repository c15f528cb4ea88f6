/*
 * Builds the interaction class named by a CustomInteraction annotation and applies the
 * annotation's multiphase flag.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;
import net.solvevex.plum.interaction.interaction.annotation.CustomInteraction;

public class CustomInteractionBuilder extends AbstractMethodInteractionBuilder {

	private CustomInteraction annotation;

	public CustomInteractionBuilder(Method method) {
		super(method);
		annotation = method.getAnnotation(CustomInteraction.class);
	}

	@Override
	protected Interaction createInstance() {

		// The named class needs an accessible no-argument constructor; DialogInteraction is used
		// only if value() gives null.
		return createInstance(annotation.value(), DialogInteraction.class);
	}

	@Override
	protected boolean isMultiphase() {
		return annotation.multiphase();
	}

}
