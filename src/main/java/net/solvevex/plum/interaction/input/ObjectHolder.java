/*
 * Default value accessor for Input, keeping the value in one in-memory field that starts null.
 */
package net.solvevex.plum.interaction.input;

public class ObjectHolder implements FieldValueAccessor {

    private Object value;

    @Override
    public Object get() {
        return value;
    }

    @Override
    public void set(Object val) {
        value = val;
    }
}
