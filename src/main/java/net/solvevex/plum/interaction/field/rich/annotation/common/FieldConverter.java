/*
 * Converts in both directions between a stored field value and its UI value.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

public interface FieldConverter<SRC, DST> {

    public DST toUIValue(SRC fieldValue);

    public SRC toFieldValue(DST uiValue);

}
