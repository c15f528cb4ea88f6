/*
 * Declares a parameter annotation, kept at run time, that names a ValidatorType plus four optional
 * string slots.
 */
package net.solvevex.plum.interaction.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.meta.validation.validator.ValidatorType;

/**
 * 通用校验标注
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface GeneralValidation
{
	// Has no default, so every use must pick a constant.
	ValidatorType type();
	// p1 to p4 may be omitted; this annotation does not fix what each one holds.
	String p1() default "";
	String p2() default "";
	String p3() default "";
	String p4() default "";
}
