package net.solvevex.plum.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  this annotation validates a parameter not being equal to the given integer value
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface NotEqualsInteger {
	// It is spelled NotEquals here, while the matching ValidatorType constant is NotEqualInteger.
	public int value();

}
