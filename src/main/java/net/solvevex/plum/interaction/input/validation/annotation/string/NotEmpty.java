/*
 * Runtime-visible marker annotation for parameters and fields; NotEmptyAnnotationProcessor
 * attaches a NotEmptyStringValidator to the input it marks.
 */
package net.solvevex.plum.interaction.input.validation.annotation.string;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface NotEmpty {

}
