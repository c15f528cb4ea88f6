/*
 * Declares a field annotation, kept at run time for reflection, that carries one name string.
 */
package net.solvevex.plum.interaction.meta.validation.annotation.field;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.FIELD)
public @interface GreaterThan
{
	/**
	 * Has no default, so every use must set it.
	 */
	String name();
}
