package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.DateTimePickerMode;

/**
 * <p>
 * 时间类型<br>
 * 格式由format指定【默认为yyyy/MM/dd HH:mm:ss】，例如：format="yyyy-MM-dd HH:mm:ss EEE"
 * </p>
 *
 * @see DateTimePickerMode
 *
 * @see java.text.SimpleDateFormat
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichDate {

    /**
     * The displayed name of the field
     */
    String displayName() default "";

    /**
     * A brief description of the field. Can be used, for example, as a tooltip.
     */
    String description() default "";

    /**
     * The initial value of a field. Of course, it is only a recommended value.
     */
    String[] initValue() default {};

    // The pattern follows SimpleDateFormat syntax. The default gives a four-digit year, two-digit
    // month and day separated by slashes, then a 24-hour time.
    String format() default "yyyy/MM/dd HH:mm:ss";

    // BOTH by default, matching the default format, which has both date and time parts.
    DateTimePickerMode mode() default DateTimePickerMode.BOTH;

    /**
     * The list of options of a field. For example, a list of values available for selection.
     */
    String[] options() default {};
}
