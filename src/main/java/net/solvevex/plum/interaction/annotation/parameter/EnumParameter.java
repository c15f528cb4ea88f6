package net.solvevex.plum.interaction.annotation.parameter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Each initValue name must exactly match a constant of the target enum. Options are always every
 * constant.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.PARAMETER})
public @interface EnumParameter {
    /**
     * The default value of this enum parameter, given as constant names.
     */
    public String[] initValue() default {};

}
