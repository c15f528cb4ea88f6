/*
 * Fills an enum-typed field. Init strings become constants of the field's item class, and the
 * options default to all of that enum's constants in declaration order.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichEnum;

public class RichEnumAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichEnum> {

    @Override
    protected Object[] getAnnotatedInitValue() {
        return annotation.initValue();
    }

    @Override
    protected Object[] getAnnotatedOptionValues() {
        return new Object[0];
    }

    @Override
    public List<Object> getOptions() {
        List<Object> annotatedOptions = super.getOptions(); // of course none
        // This is always empty, since no option values are annotated, so every constant from
        // getEnumConstants is listed instead.
        if (annotatedOptions.isEmpty()) {
            List<Object> enumValues = new ArrayList<>();
            for (Object obj : field.getItemClass().getEnumConstants()) {
                enumValues.add(obj);
            }
            return enumValues;
        }
        else {
            return annotatedOptions;
        }
    }

    @Override
    public Object value2Object(Object value) {
        String strValue = (String) value;
        // Enum.valueOf throws IllegalArgumentException when the name matches no constant, so a
        // misspelt init value aborts process.
        return Enum.valueOf(field.getItemClass(), strValue);
    }
}
