/*
 * Integer-valued input tagged INTEGER.
 */
package net.solvevex.plum.interaction.input;

public class IntegerInput extends Input {

    /**
     * Passing null as the collection type makes this a single-value input.
     */
    public IntegerInput(String name) {
        super(name, Integer.class,InputType.INTEGER, null);
    }

    public IntegerInput(String name, CollectionType collectionType) {
        super(name, Integer.class,InputType.INTEGER, collectionType);
    }
}
