/*
 * Runtime-retained marker for method parameters and fields whose only setting is a content type
 * string, empty by default.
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
public @interface RichFile {
	String contentType() default "";
}
