package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Initial values are strings because an annotation cannot name constants of an arbitrary enum
 * type. An empty array means none.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichEnum {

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
