/*
 * Boolean-valued input tagged BOOLEAN, single or held in the given collection type.
 */
package net.solvevex.plum.interaction.input;

public class BooleanInput extends Input {

    public BooleanInput(String name, CollectionType complexValueType) {
        super(name, Boolean.class, InputType.BOOLEAN, complexValueType);
    }
}
