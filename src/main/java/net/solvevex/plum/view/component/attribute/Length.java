/*
 * Holds a CSS length as an integer size plus a unit. The constructor overload picked by the
 * argument type decides the unit, and getCssExpr joins the two.
 */
package net.solvevex.plum.view.component.attribute;

public class Length {

    private int size;
    private LengthUnit unit;

    /**
     * The cast narrows to int, so a long outside the int range keeps only its low 32 bits.
     */
    public Length(long length) {
        this.size = (int) length;
        this.unit = LengthUnit.PIXEL;
    }

    public Length(int length) {
        this.size = length;
        this.unit = LengthUnit.PIXEL;
    }

    /**
     * Scales a fraction to the nearest whole percent. For example, 0.53f gives 53, which renders
     * as "53%".
     */
    public Length(float percent) {
        this.size = Math.round(percent * 100);
        this.unit = LengthUnit.PERCENT;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public LengthUnit getUnit() {
        return this.unit;
    }

    public void setUnit(LengthUnit unit) {
        this.unit = unit;
    }

    /**
     * For example, size 12 with PIXEL gives "12px", and new Length(0.5f) gives "50%".
     */
    public String getCssExpr() {
        return String.format("%d%s", this.size, this.unit.getSymbol());
    }
}
