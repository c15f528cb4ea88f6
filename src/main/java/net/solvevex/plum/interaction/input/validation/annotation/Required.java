/*
 * Marker annotation with no elements, allowed on fields only and kept at runtime so reflection can
 * find it.
 */
package net.solvevex.plum.interaction.input.validation.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {

}
