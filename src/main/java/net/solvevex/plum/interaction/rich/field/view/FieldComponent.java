/*
 * Reads and writes a component's value as an untyped Object.
 */
package net.solvevex.plum.interaction.rich.field.view;

public interface FieldComponent {

  public Object getValue();

  public void setValue(Object value);
}
