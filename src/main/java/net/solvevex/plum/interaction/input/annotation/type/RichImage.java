/*
 * Marks a parameter or field, kept at runtime. Display name, description and a single initial
 * value default to empty, and width and height both default to -1.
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
public @interface RichImage {
    String displayName() default "";

    String description() default "";

    String initValue() default "";

    int width() default -1;

    int height() default -1;
}
