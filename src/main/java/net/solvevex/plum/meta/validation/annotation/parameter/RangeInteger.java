package net.solvevex.plum.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  this annotation restricts an integer parameter to the range between min and max,
 *  with the bounds included when inclusive is true
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface RangeInteger {
	// Both bounds default to the int extremes, so leaving one out leaves that side open.
	public int min() default Integer.MIN_VALUE ;
	public int max() default Integer.MAX_VALUE;
	// For example, min 1, max 10 and inclusive false admit 2 to 9.
	public boolean inclusive() default true;

}
