package net.solvevex.plum.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  this annotation validates a parameter being greater than another parameter,
 *  here index is the position of the other parameter
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface GreaterThan {
	// This is a position, not a name, so reordering the method's parameters changes which one is
	// compared.
	public int index();

}
