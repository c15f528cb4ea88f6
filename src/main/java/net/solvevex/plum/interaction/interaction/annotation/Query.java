/*
 * Marks a method as a query interaction and names the interaction class to use, which is
 * QueryInteraction when none is given.
 */
package net.solvevex.plum.interaction.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.interaction.QueryInteraction;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Query {
	
	Class interactionClass() default QueryInteraction.class;

}
