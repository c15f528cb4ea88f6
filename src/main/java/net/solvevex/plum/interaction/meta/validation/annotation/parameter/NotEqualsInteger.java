/*
 * Declares a method-parameter annotation, kept at run time for reflection, holding one int.
 */
package net.solvevex.plum.interaction.meta.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
public @interface NotEqualsInteger
{
	int value();
}
