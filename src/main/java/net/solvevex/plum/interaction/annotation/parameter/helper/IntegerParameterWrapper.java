/*
 * Adapts IntegerParameter's int arrays to the Object[] hooks by boxing each element. For example,
 * {1, 5} becomes Integer 1 and Integer 5, which the identity value2Object keeps as they are.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import net.solvevex.plum.interaction.annotation.parameter.IntegerParameter;
import net.solvevex.plum.interaction.rich.field.InteractiveField;

import org.apache.commons.lang3.ArrayUtils;

public class IntegerParameterWrapper extends AbstractParameterWrapper {

    IntegerParameter getIntegerParameter() {
        return (IntegerParameter) this.parameter;
    }

    @Override
    Object[] getAnnotatedInitValue() {
        int[] ints = getIntegerParameter().initValue();
        int size = ints.length;
        Integer[] integers = new Integer[size];
        for (int i = 0; i < size; i++) {
            integers[i] = ints[i];
        }
        return integers;
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        // ArrayUtils.toObject boxes the elements the same way the loop in getAnnotatedInitValue
        // does.
        return ArrayUtils.toObject(getIntegerParameter().options());
    }


    @Override
    public void enrich(InteractiveField input) {
        super.enrich(input);
        // After the shared setup, the field is marked non-nullable.
        input.setNullable(false);
    }

}
