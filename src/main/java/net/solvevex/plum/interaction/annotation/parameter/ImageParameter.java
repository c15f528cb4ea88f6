package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 图片域
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER, ElementType.FIELD})
public @interface ImageParameter {
    /**
     * 初始值
     */
    public String initValue() default "";

    /**
     * 图片压缩后的宽度
     */
    public int width() default 0;

    /**
     * 图片压缩后的高度
     */
    public int height() default 0;
}
