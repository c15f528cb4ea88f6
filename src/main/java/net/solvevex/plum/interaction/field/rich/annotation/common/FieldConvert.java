/*
 * Marks a field or parameter, readable by reflection at run time, with the value type, the
 * converter class and the item class to use when converting its value.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.interaction.rich.field.ValueType;

/**
 * 转换属性值
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface FieldConvert {

    ValueType type();

    boolean ignoreCollection() default false;

    Class<? extends FieldConverter> converter();

    Class itemClass();
}
