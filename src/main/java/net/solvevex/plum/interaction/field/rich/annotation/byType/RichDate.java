/*
 * Runtime-retained marker for parameters and fields holding date settings: initial values and
 * options as strings, a format pattern defaulting to yyyy/MM/dd HH:mm:ss, and a picker mode
 * defaulting to BOTH.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.DateTimePickerMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface RichDate {
	String[] initValue() default{};
	String format() default "yyyy/MM/dd HH:mm:ss";
	DateTimePickerMode mode() default DateTimePickerMode.BOTH;
	String[] options() default{};
}
