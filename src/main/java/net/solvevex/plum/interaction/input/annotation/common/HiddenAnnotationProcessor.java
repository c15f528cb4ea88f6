/*
 * Handles @Hidden by setting the input's visibility to the opposite of the annotation value: the
 * default true makes the input invisible, and false makes it visible.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;

public class HiddenAnnotationProcessor implements AnnotationProcessor<Hidden> {

    @Override
    public Class<Hidden> getAnnotationClass() {
        return Hidden.class;
    }

    @Override
    public void process(Input field, Hidden anno) {
        field.setVisible(!anno.value());
    }
}
