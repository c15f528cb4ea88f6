/*
 * Declares a runtime-retained parameter annotation whose only attribute lists initial entity IDs
 * written as strings. It has no options attribute.
 */
package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface EntityParameter {

    /**
     * 初始值,存储的是实体的String型ID
     */
    public String[] initValue() default {};
}
