package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Initial values are strings because annotation members cannot hold entity objects. Unlike the
 * scalar types, there is no options member.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichEntity {

    /**
     * The displayed name of the field
     */
    String displayName() default "";

    /**
     * A brief description of the field. Can be used, for example, as a tooltip.
     */
    String description() default "";

    /**
     * The initial value of a field. Of course, it is only a recommended value.
     */
    String[] initValue() default {};
}
