package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an image field. initValue is a single string, not an array, and width and height default
 * to -1 rather than a size.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface RichImage {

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
    String initValue() default "";

    /**
     * 图片宽度
     */
    int width() default -1;

    /**
     * 图片高度
     */
    int height() default -1;
}
