/*
 * Marks a parameter or field, kept at runtime, and may name an OptionFilter class. The default,
 * void.class, means no filter, and the processor checks for it before creating one.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER
        , ElementType.FIELD

})
public @interface Option {
    Class filterClass() default void.class;
}
