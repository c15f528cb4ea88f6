package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.DateTimePickerMode;

/**
 * Every string in initValue and options must match format(), because DateParameterWrapper parses
 * each one with SimpleDateFormat. A blank entry becomes null, and a malformed one fails the whole
 * parameter.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface DateParameter {
    /**
     * The default display value of this date parameter, in the format given by format().
     * <p/>
     * string类型形式的初始值，应当用format()指定的格式
     */
    public String[] initValue() default {};

    /**
     * 日期的格式
     */
    public String format() default "yyyy/MM/dd HH:mm:ss";

    /**
     * DateTime,Date或者Time
     */
    public DateTimePickerMode mode() default DateTimePickerMode.BOTH;

    /**
     * The prompt value of the drop down list box, if exists.
     * <p/>
     * 选项集合，要求格式同initValue
     */
    public String[] options() default {};
}
