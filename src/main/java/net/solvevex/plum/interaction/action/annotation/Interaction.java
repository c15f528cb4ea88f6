package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as an interaction entry. It wins over Action when both are present. With the
 * default positions the entry shows only in the empty position, and an empty roles array skips the
 * security check.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Interaction {
    /**
     * the order on screen of this action/command
     * 
     * @return
     */
    public int index() default 0;

    /**
     * name of this action/method
     * 
     * @return
     */
    public String name() default "";

    /**
     * key of this action/command
     * 
     * @return
     */
    public String key() default "";

    /**
     * description of this action/command
     * 
     * @return
     */
    public String description() default "";

    /**
     * security role(s) required to execute this action
     * 
     * @return
     */
    public String[] roles() default {};

    /**
     * the position(s) this action will be located in, if not specified the action will be located in the
     * empty ("") position
     * 
     * @return
     */
    public String[] positions() default { "" };

}
