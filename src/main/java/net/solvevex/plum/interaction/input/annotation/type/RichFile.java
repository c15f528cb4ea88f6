/*
 * Marks a parameter or field, kept at runtime. It carries a display name, a description and a
 * content type, and each of the three defaults to an empty string.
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
public @interface RichFile {
    String displayName() default "";

    String description() default "";

    String contentType() default "";
}
