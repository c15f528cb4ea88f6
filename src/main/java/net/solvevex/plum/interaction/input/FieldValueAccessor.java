/*
 * Pluggable storage for an Input's value: get returns it, set replaces it.
 */
package net.solvevex.plum.interaction.input;

public interface FieldValueAccessor {

    public Object get();
    public void set(Object val);
}
