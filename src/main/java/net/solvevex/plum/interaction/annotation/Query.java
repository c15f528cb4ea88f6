/*
 * Declares a runtime-retained marker annotation for methods with no attributes, so code can only
 * test whether a method carries it.
 */
package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface Query {
}
