/*
 * Declares a field annotation, kept at run time, carrying integer bounds and an inclusive flag.
 */
package net.solvevex.plum.interaction.meta.validation.annotation.field;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface IntegerRange
{

	/**
	 * Left at their defaults, min and max span the whole int range, so only the bound that is set
	 * narrows it.
	 */
	int min() default Integer.MIN_VALUE;
	
	int max() default Integer.MAX_VALUE;
	
	boolean inclusive() default true;
}
