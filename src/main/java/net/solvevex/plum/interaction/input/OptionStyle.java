/*
 * How options are shown; Input defaults to TEXT, with GRAPHIC the alternative.
 */
package net.solvevex.plum.interaction.input;

public enum OptionStyle {

    TEXT,
    GRAPHIC
}
