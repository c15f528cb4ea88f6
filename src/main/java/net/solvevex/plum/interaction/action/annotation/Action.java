package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Deprecated twin of Interaction with the same members. InteractionConfigUtils reads it only when
 * a method carries no Interaction annotation. It is kept at runtime so reflection can see it.
 */
@Deprecated
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Action {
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
