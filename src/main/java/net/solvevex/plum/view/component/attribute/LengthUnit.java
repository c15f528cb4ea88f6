/*
 * Pairs each length unit with the CSS suffix that Length.getCssExpr appends after the number.
 */
package net.solvevex.plum.view.component.attribute;

public enum LengthUnit {

    PIXEL("px"),
    PERCENT("%");

    private String symbol = null;

    LengthUnit(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return this.symbol;
    }
}
