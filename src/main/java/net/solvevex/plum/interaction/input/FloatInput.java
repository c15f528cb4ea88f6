/*
 * Float-valued input tagged FLOAT, single or in the given collection type.
 */
package net.solvevex.plum.interaction.input;

public class FloatInput extends Input{

    public FloatInput(String name, CollectionType complexValueType) {
        super(name, Float.class, InputType.FLOAT, complexValueType);
    }
}
