package net.solvevex.plum.meta.validation.annotation.field;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  this annotation allows us to validate the ways of one filed being greater than another filed in the
 *  business model class, here name represents the name of another field in the same class
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
public @interface GreaterThan {
	// Matched by name, so renaming the referenced field without updating this string breaks the
	// comparison.
	public String name();

}
