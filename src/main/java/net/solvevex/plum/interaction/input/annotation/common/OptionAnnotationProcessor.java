/*
 * Handles @Option on an entity input: when a filter class is named, it creates one instance by
 * reflection and stores it as the input's option filter.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.Input;

public class OptionAnnotationProcessor implements AnnotationProcessor<Option> {
    @Override
    public Class<Option> getAnnotationClass() {
        return Option.class;
    }

    @Override
    public void process(Input field, Option annotation) {
        // The cast runs first, so a non-entity input throws ClassCastException even when no filter
        // is named.
        EntityInput entityField = (EntityInput) field;
        if (annotation.filterClass() != void.class) {
            OptionFilter filter;
            try {
                // The class needs an accessible no-argument constructor. Any failure here,
                // including a class that does not implement OptionFilter, is wrapped in a
                // RuntimeException.
                filter = (OptionFilter) annotation.filterClass().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            entityField.setOptionFilter(filter);
        }
    }
}
