/*
 * Runtime-retained marker for method parameters and fields carrying string initial values and
 * options plus multiline and masked flags, all empty or false by default.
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
public @interface RichString {
	String[] initValue() default {};
	String[] options() default{};
	boolean multiline() default false;
	boolean masked() default false;
}
