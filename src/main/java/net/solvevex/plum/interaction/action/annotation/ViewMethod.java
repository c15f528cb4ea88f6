/*
 * Runtime method annotation that carries a ViewDetail for the method's view.
 */
package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.viewgeneration.ViewDetail;

/**
 * When unset, detail falls back to ViewDetail.EXPANDED; reflection can read it at run time.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewMethod {
    /**
     * view detail of the method's view
     */
    public ViewDetail detail() default ViewDetail.EXPANDED;

}
