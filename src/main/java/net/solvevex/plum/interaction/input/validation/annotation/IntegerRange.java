/*
 * Runtime field annotation with int bounds min and max that default to the full int range, plus an
 * inclusive flag that defaults to true.
 */
package net.solvevex.plum.interaction.input.validation.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntegerRange {

	int min() default Integer.MIN_VALUE;

	int max() default Integer.MAX_VALUE;
	
	boolean inclusive() default true;
}
