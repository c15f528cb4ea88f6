package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Values are boxed to Integer before use. A field carrying this annotation is always set to
 * non-nullable.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface IntegerParameter {
    /**
     * The default value of this integer parameter.
     */
    public int[] initValue() default {};

    /**
     * The prompt value of the drop down list box, if exists.
     */
    public int[] options() default {};
}
