/*
 * An input of type UNKNOWN whose values are typed only as Object.
 */
package net.solvevex.plum.interaction.input;

public class UnknownInput extends Input {
    public UnknownInput(String name, CollectionType complexValueType) {
        super(name, Object.class, InputType.UNKNOWN, complexValueType);
    }
}
