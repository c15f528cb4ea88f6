package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * File fields have no initValue or options members. contentType defaults to an empty string
 * because annotation members cannot be null.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichFile {

    /**
     * The displayed name of the field
     */
    String displayName() default "";

    /**
     * A brief description of the field. Can be used, for example, as a tooltip.
     */
    String description() default "";

    String contentType() default "";
}
