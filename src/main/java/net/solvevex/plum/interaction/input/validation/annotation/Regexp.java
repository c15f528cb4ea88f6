/*
 * Runtime field annotation that carries one required expression string and does no matching by
 * itself.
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
public @interface Regexp {

	String expression();
}
