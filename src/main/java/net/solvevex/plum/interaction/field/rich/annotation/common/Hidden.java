/*
 * Runtime annotation for fields or parameters; HiddenAnnotationProcessor turns it into visibility,
 * so the default value true hides the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 隐藏字段
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Hidden {

    boolean value() default true;
}
