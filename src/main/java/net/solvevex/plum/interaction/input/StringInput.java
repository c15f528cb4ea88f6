/*
 * A text input whose values are Strings and whose input type is STRING, optionally over a
 * collection kind. It carries flags for masked and multiline entry and a width.
 */
package net.solvevex.plum.interaction.input;

public class StringInput extends Input {

    private boolean masked;
    private boolean multiline;
    /**
     * Null until setWidth is called. Protected, so subclasses can read or set it directly.
     */
    protected Integer width;

    public StringInput(String name) {
        super(name, String.class, InputType.STRING);
    }

    public StringInput(String name, CollectionType complexValueType) {
        super(name, String.class, InputType.STRING, complexValueType);
    }

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    public boolean isMultiline() {
        return multiline;
    }

    public void setMultiline(boolean multiline) {
        this.multiline = multiline;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
