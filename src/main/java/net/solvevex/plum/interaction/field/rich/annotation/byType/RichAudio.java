/*
 * Runtime-retained marker for method parameters and fields, carrying an initial string and the
 * autoPlay, loop and muted flags, each false unless set.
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
public @interface RichAudio {
	String initValue() default "";
	boolean autoPlay() default false;
	boolean loop() default false;
	boolean muted() default false;
}
