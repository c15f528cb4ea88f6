package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Strings reach the field unconverted. The annotated field must be a StringField, or enrich fails
 * with ClassCastException.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface StringParameter {
    /**
     * The default value of this string parameter.
     */
    public String[] initValue() default {};

    /**
     * The prompt value of the drop down list box, if exists.
     */
    public String[] options() default {};

    /**
     * 是否是隐藏文本,如密码
     */
    public boolean masked() default false;
}
