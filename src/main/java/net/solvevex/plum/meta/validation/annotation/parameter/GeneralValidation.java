package net.solvevex.plum.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.meta.validation.validator.ValidatorType;

/**
 *  this annotation validates a parameter with the validator of the given type,
 *  p1 to p4 being the validator's arguments
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.PARAMETER })
public @interface GeneralValidation {
	// There is no default, so the validator type must always be given.
	public ValidatorType type() ;
	// All arguments are strings, so numbers are written as text, and any left unset default to
	// empty.
	public String p1() default "";
	public String p2() default ""; 
	public String p3() default ""; 
	public String p4() default ""; 
	
	
	
}
