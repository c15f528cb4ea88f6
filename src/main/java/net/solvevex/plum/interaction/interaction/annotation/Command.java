/*
 * Marks a method as a command interaction; CommandInteractionBuilder reads postion to pick a form
 * or a dialog, and multiphase for phase handling.
 */
package net.solvevex.plum.interaction.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {
	InteractionPostion postion() default InteractionPostion.CHILD_WINDOW;

	boolean multiphase() default false;
}
