/*
 * Marks a parameter or field, kept at runtime. Display name, description, initial values and bind
 * default to empty, the input method defaults to SELECT, and hiddenOnBind defaults to true.
 */
package net.solvevex.plum.interaction.input.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.input.InputMethod;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER
        , ElementType.FIELD

})
public @interface RichEntity {
    String displayName() default "";

    String description() default "";

    String[] initValue() default {};

    InputMethod inputMethod() default InputMethod.SELECT;

    String bind() default "";

    boolean hiddenOnBind() default true;
}
