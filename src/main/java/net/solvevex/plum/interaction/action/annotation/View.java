package net.solvevex.plum.interaction.action.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.solvevex.plum.viewgeneration.viewbuilder.AnnotationViewBuilder;

/**
 * Anotacja oznaczajaca ze klasa ma reprezentacje View. Wskazuje ona na klase
 * budujaca widok (domyslnie AnnotationViewBuilder.class).
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface View {

	Class concreteViewClass();

	/**
	 * Falls back to AnnotationViewBuilder when not given.
	 */
	Class viewBuilder() default AnnotationViewBuilder.class;
}
