/*
 * Runtime parameter annotation that picks a validator by its ValidatorType and passes up to four
 * optional string arguments, p1 to p4; the annotation itself does no validation.
 */
package net.solvevex.plum.interaction.input.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.input.validation.validator.ValidatorType;

/**
 * General Validation using ValidatorType.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface GeneralValidation {

	ValidatorType type();

	String p1() default "";
	String p2() default "";
	String p3() default "";
	String p4() default "";
}
