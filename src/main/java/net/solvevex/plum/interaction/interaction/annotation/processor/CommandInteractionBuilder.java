/*
 * Builds interactions for Command-annotated methods, taking the interaction type and the
 * multiphase flag from the annotation.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;
import net.solvevex.plum.interaction.interaction.FormInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Command;
import net.solvevex.plum.interaction.interaction.annotation.InteractionPostion;

public class CommandInteractionBuilder extends AbstractMethodInteractionBuilder {

	/**
	 * Read once in the constructor; the method must carry Command, or both overrides below
	 * dereference null.
	 */
	private Command annotation;

	public CommandInteractionBuilder(Method method) {
		super(method);
		annotation = method.getAnnotation(Command.class);
	}

	@Override
	protected Interaction createInstance() {
		// CHILD_WINDOW yields a FormInteraction; POPUP yields a DialogInteraction.
		if (annotation.postion() == InteractionPostion.CHILD_WINDOW) {
			return new FormInteraction();
		}

		return new DialogInteraction();
	}

	@Override
	protected boolean isMultiphase() {
		return annotation.multiphase();
	}

}
