package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.action.FormInteraction;

/**
 * Annotation pokazujaca na interakcjê Form
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Form {

	/**
	 * Form Interaction Class
	 */
	Class interactionClass() default FormInteraction.class;
}
