/*
 * Marks a parameter or field, kept at runtime. Display name, description and a single initial
 * value default to empty, and the autoPlay, loop and muted flags default to false.
 */
package net.solvevex.plum.interaction.input.annotation.type;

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
public @interface RichAudio {
    String displayName() default "";

    String description() default "";

    String initValue() default "";

    boolean autoPlay() default false;

    boolean loop() default false;

    boolean muted() default false;
}
