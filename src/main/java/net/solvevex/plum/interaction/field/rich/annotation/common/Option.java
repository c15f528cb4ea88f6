/*
 * Runtime annotation naming an OptionFilter class; the default void.class means no filter, and
 * OptionAnnotationProcessor instantiates the class only when another one is given.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 选项筛选
 *
 * @see OptionFilter
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface Option {

    Class filterClass() default void.class;
}
