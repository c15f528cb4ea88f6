/*
 * Converts both ways between a field value of type SRC and a UI value of type DST.
 */
package net.solvevex.plum.interaction.input.annotation.common;

public interface FieldConverter<SRC, DST> {
    DST toUIValue(SRC value);

    SRC toFieldValue(DST value);
}
