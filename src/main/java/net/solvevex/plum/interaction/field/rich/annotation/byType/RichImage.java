/*
 * Runtime-retained marker for method parameters and fields carrying an initial string value plus
 * width and height, both -1 unless set.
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
public @interface RichImage {
	String initValue() default "";
	int width() default -1;
	int height() default -1;
}
