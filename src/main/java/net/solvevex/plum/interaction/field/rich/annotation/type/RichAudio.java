package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an audio field. initValue is a single string here, not an array.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichAudio {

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
    String initValue() default "";

    // autoPlay, loop and muted all default to false, so each must be turned on explicitly.
    boolean autoPlay() default false;

    boolean loop() default false;

    boolean muted() default false;
}
