/*
 * Long-valued input tagged LONG, single or in the given collection type.
 */
package net.solvevex.plum.interaction.input;

public class LongInput extends Input {

    public LongInput(String name, CollectionType complexValueType) {
        super(name, Long.class, InputType.LONG, complexValueType);
    }
}
