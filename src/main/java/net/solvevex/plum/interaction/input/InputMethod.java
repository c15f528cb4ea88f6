/*
 * Entry mode of an Input: KEYIN is the default, and SELECT is set when the value is picked from
 * options.
 */
package net.solvevex.plum.interaction.input;

public enum InputMethod {

    KEYIN,
    SELECT
}
