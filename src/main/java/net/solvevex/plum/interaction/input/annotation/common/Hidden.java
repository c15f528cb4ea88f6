/*
 * Marks a parameter or field, kept at runtime. Its processor sets visibility to the negation of
 * value, so a bare @Hidden hides and @Hidden(false) shows.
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
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface Hidden {
    boolean value() default true;
}
