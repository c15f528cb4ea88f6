/*
 * Marks a method whose interaction type is named by value; CustomInteractionBuilder instantiates
 * that class and applies the multiphase flag to it.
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
public @interface CustomInteraction {
	
	Class value();
	
	boolean multiphase() default false;
}
