/*
 * Declares a runtime-retained method annotation that holds a single ViewDetail value.
 */
package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.viewgeneration.ViewDetail;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD})
public @interface ViewMethod {
    // When the annotation is used without naming a detail, the value is EXPANDED.
    ViewDetail detail() default ViewDetail.EXPANDED;
}
