/*
 * Byte-valued input tagged BYTE, single or in the given collection type.
 */
package net.solvevex.plum.interaction.input;

public class ByteInput extends Input {

    public ByteInput(String name, CollectionType complexValueType) {
        super(name, Byte.class, InputType.BYTE, complexValueType);
    }
}
