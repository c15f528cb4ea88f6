/*
 * Marks fields with an optional name and a hidden flag, both kept at run time so reflection can
 * read them.
 */
package net.solvevex.plum.repository.meta.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Field {

    String name() default "";

    // Stays false unless the field's annotation sets it explicitly.
    boolean hidden() default false;

}
