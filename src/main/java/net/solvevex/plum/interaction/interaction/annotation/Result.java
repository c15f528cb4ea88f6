/*
 * Method-level settings for presenting an interaction's result.
 */
package net.solvevex.plum.interaction.interaction.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.view.component.Component;

/**
 * 操作结果view的支持
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Result {

	Class[] modelClasses() default {};

	/**
	 * The builder copies viewClasses and styles onto simple interactions; a method without this
	 * annotation gets null for both, not these defaults.
	 */
	Class<? extends Component>[] viewClasses() default { Component.class };
	
	String[] styles() default {};
}
