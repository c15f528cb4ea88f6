/*
 * Handles @Bind: it copies the annotation's value into the input's bind setting and then hides the
 * input.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;

public class BindAnnotationProcessor implements AnnotationProcessor<Bind> {

    @Override
    public Class<Bind> getAnnotationClass() {
        return Bind.class;
    }

    @Override
    public void process(Input field, Bind anno) {
        field.setBind(anno.value());
        // Every bound input is hidden; nothing here leaves a bound input visible.
        field.setVisible(false);
    }
}
