/*
 * Marker annotation with no elements, allowed on parameters and fields and kept at runtime;
 * NotNullAnnotationProcessor turns it into a validator.
 */
package net.solvevex.plum.interaction.input.validation.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface NotNull {

}
