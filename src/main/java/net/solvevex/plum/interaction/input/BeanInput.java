/*
 * Input for a nested object of any caller-given class, tagged BEAN, holding a single value or a
 * collection of them.
 */
package net.solvevex.plum.interaction.input;

public class BeanInput extends Input {

    public BeanInput(String name, Class clazz) {
        super(name, clazz, InputType.BEAN);
    }

    public BeanInput(String name, Class clazz, CollectionType complexValueType) {
        super(name, clazz, InputType.BEAN, complexValueType);
    }
}
