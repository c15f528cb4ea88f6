package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * The Module annotation marks a field whose value is a nested module.
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Module {
    /**
     * the name of this module
     * 
     * @return
     */
    public String name() default "";

    /**
     * order of this module on screen
     * 
     * @return
     */
    public int index() default 0;

    /**
     * a key for this module
     */
    public String key() default "";
}
