package net.solvevex.plum.interaction.annotation;

import java.lang.annotation.Annotation;

import net.solvevex.plum.interaction.input.Input;

/**
 * Applies one annotation class to an Input. Implementations are found by a classpath scan and
 * keyed by getAnnotationClass, so each needs a public no-arg constructor.
 */
public interface AnnotationProcessor<A extends Annotation> {

    Class<A> getAnnotationClass();

    void process(Input input, A annotation);
}
