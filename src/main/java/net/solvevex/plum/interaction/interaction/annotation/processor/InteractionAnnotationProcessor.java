/*
 * Contract for turning a model, its view and an annotated method into an Interaction, using the
 * given context.
 */
package net.solvevex.plum.interaction.interaction.annotation.processor;

import java.lang.reflect.Method;

import net.solvevex.common.Context;
import net.solvevex.plum.interaction.Interaction;
import net.solvevex.plum.view.component.Component;

public interface InteractionAnnotationProcessor {
	Interaction build(Object model, Component view, Method method, Context context);
}
