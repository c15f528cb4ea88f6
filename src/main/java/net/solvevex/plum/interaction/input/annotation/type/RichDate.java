/*
 * Marks a parameter or field, kept at runtime. Display name, description, initial values and
 * options default to empty. Values use the pattern yyyy/MM/dd HH:mm:ss by default, and the picker
 * mode defaults to BOTH.
 */
package net.solvevex.plum.interaction.input.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.DateTimePickerMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER,
        ElementType.FIELD
})
public @interface RichDate {
    String displayName() default "";

    String description() default "";

    String[] initValue() default {};

    String format() default "yyyy/MM/dd HH:mm:ss";

    DateTimePickerMode mode() default DateTimePickerMode.BOTH;

    String[] options() default {};
}
