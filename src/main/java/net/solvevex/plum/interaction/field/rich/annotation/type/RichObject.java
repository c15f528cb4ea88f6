package net.solvevex.plum.interaction.field.rich.annotation.type;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Targets types only, unlike the other annotations here, which apply to fields and parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RichObject {
	
	/**
	 * The model class of the object; void when not set.
	 */
	Class modelClass() default void.class;
}
