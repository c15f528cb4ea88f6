/*
 * Turns an Option annotation into an OptionFilter instance and sets it on the field, which must be
 * an EntityField.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.rich.field.EntityField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class OptionAnnotationProcessor implements AnnotationProcessor<Option> {

    @Override
    public Class<Option> getAnnotationClass() {
        return Option.class;
    }

    @Override
    public void process(RichField field, Option annotation) {
        // Any other RichField subtype fails here with a ClassCastException.
        EntityField entityField = (EntityField) field;
        if (annotation.filterClass() != void.class) {
            OptionFilter filter;
            try {
                // Needs an accessible no-argument constructor; a failed creation, or a class that
                // does not implement OptionFilter, is rethrown as an unchecked RuntimeException.
                filter = (OptionFilter) annotation.filterClass().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            entityField.setOptionFilter(filter);
        }
    }
}
