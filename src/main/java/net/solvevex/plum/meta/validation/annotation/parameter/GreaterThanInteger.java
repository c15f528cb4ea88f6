package net.solvevex.plum.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  this annotation validates a parameter being greater than the given integer value
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface GreaterThanInteger {
	// Like any annotation element, this must be a compile-time constant and cannot be read from
	// configuration.
	public int value();

}
