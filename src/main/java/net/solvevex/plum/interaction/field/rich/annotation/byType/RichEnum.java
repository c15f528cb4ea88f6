/*
 * Runtime-retained marker for method parameters and fields whose only setting is an initial value
 * list of strings, empty unless given.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER,ElementType.FIELD})
public @interface RichEnum {

	String[] initValue() default {};

}
