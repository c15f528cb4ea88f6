/*
 * Runtime field annotation whose name element refers to another field; it holds only that string
 * and no checking logic.
 */
package net.solvevex.plum.interaction.input.validation.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LessThan {

	/**
	 * The other Field Name.
	 * 
	 */
	String name();
}
