/*
 * Marks a method that opens a sub-view; SubViewInteractionBuilder instantiates interactionClass,
 * and the base builder maps area to a window region.
 */
package net.solvevex.plum.interaction.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.interaction.SubViewInteraction;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface View {
	
	Class interactionClass() default SubViewInteraction.class;

	/**
	 * CHILD_WINDOW gives the region MAIN_CONTENT; POPUP gives a null region.
	 */
	InteractionPostion area() default InteractionPostion.CHILD_WINDOW;
}
