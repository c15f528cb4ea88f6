package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 入参标记
 *
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface Parameter {
    /**
     * 该参数的初始值,设定该初始值后,View初始时会将相应的值初始化到界面
     * The init value for this parameter. When View finished init, it will read this filed and init the field's value.
     */
    public String initValue() default "";
}
