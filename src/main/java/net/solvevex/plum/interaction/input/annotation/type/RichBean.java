/*
 * Usable on types as well as fields and parameters, and kept at runtime. Display name, description
 * and bind default to empty, while hiddenOnBind defaults to true.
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
        ElementType.TYPE,
        ElementType.FIELD,
        ElementType.PARAMETER
})
public @interface RichBean {
    String displayName() default "";

    String description() default "";

    String bind() default "";

    boolean hiddenOnBind() default true;
}
