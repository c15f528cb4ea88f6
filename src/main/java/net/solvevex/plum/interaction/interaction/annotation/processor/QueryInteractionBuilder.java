/*
 * Creates the interaction class named by the method's Query annotation, leaving name, description,
 * views and region to the base build.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.interaction.interaction.DialogInteraction;
import net.solvevex.plum.interaction.interaction.annotation.Query;

/**
 * Always single-phase. The class comes from Query and defaults to QueryInteraction, not
 * DialogInteraction.
 */
public class QueryInteractionBuilder extends AbstractMethodInteractionBuilder {

	private Query annotation;

	public QueryInteractionBuilder(Method method) {
		super(method);
		// Without a Query annotation on the method this stays null, and createInstance then throws
		// NullPointerException.
		annotation = method.getAnnotation(Query.class);
	}

	@Override
	protected Interaction createInstance() {
		// The DialogInteraction fallback applies only when interactionClass() returns null.
		return createInstance(annotation.interactionClass(), DialogInteraction.class);
	}

}
