/*
 * Double-valued input tagged DOUBLE, single or in the given collection type.
 */
package net.solvevex.plum.interaction.input;

public class DoubleInput extends Input {

    public DoubleInput(String name, CollectionType complexValueType) {
        super(name, Double.class, InputType.DOUBLE, complexValueType);
    }
}
