/*
 * Marks a method parameter only and is kept at runtime. Its single required string becomes the
 * input's bind value.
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

})
public @interface Bind {
    String value();
}
