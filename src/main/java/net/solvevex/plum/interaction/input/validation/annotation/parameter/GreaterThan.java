package net.solvevex.plum.interaction.input.validation.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike the field-level GreaterThan, the other operand is given by its parameter index, not by a
 * name.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface GreaterThan {

	/**
	 * The index of paramter is used as other field name.
	 */
	int index();
}
