/*
 * Marks a parameter or field, kept at runtime, and names the InputType to show, a FieldConverter
 * class and an item class. All three are required; ignoreCollection defaults to false.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.input.InputType;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface FieldConvert {

    InputType type();

    boolean ignoreCollection() default false;

    Class<? extends FieldConverter> converter();

    Class itemClass();
}
