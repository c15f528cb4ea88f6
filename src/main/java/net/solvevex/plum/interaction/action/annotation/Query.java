/*
 * Marks a method whose result is a Query interaction. ActionBuilder uses its interactionClass only
 * when the method has neither Dialog nor Form.
 */
package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.action.QueryInteraction;

/**
 * Adnotacja interakcji Query
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Query {

	Class interactionClass() default QueryInteraction.class;
}
