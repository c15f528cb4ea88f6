/*
 * Input tagged ENUM whose item class is the caller's enum type; InputType.ENUM later fills its
 * options with the constants.
 */
package net.solvevex.plum.interaction.input;

public class EnumInput extends Input {


    public EnumInput(String name, Class itemClass, CollectionType complexValueType) {
        super(name, itemClass, InputType.ENUM, complexValueType);
    }
}
