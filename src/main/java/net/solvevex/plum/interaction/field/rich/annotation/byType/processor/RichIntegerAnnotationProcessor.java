/*
 * Fills an integer field from a RichInteger annotation. Its int arrays are boxed so the base class
 * can handle them as Object values, and the field is then marked not nullable.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichInteger;
import net.solvevex.plum.interaction.rich.field.RichField;

import org.apache.commons.lang3.ArrayUtils;

public class RichIntegerAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichInteger> {

    @Override
    protected Object[] getAnnotatedInitValue() {
        int[] ints = annotation.initValue();

        // Each int is boxed, so {1, 2} becomes Integer[]{1, 2}; options get the same result from
        // ArrayUtils.toObject.
        int size = ints.length;
        Integer[] integers = new Integer[size];
        for (int i = 0; i < size; i++) {
            integers[i] = ints[i];
        }
        return integers;
    }

    @Override
    protected Object[] getAnnotatedOptionValues() {
        return ArrayUtils.toObject(annotation.options());
    }

    @Override
    public void process(RichField field, RichInteger annotation) {
        super.process(field, annotation);
        field.setNullable(false);
    }

}
