/*
 * Fallback field typed as Object with value type UNKNOWN.
 */
package net.solvevex.plum.interaction.rich.field;

public class UnknownField extends RichField {

	public UnknownField(String name, CollectionType complexValueType) {
		super(name, Object.class, ValueType.UNKNOWN, complexValueType);
	}

}
