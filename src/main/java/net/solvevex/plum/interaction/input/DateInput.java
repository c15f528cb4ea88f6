package net.solvevex.plum.interaction.input;

import java.util.Date;

import net.solvevex.plum.view.component.DateTimePickerMode;

/**
 * Input whose value class is Date. The format starts as RichDate's default, so a value can always
 * be formatted.
 */
public class DateInput extends Input {

    private String format = "yyyy/MM/dd HH:mm:ss";

    private DateTimePickerMode mode = DateTimePickerMode.BOTH;

    public DateInput(String name, CollectionType complexValueType) {
        super(name, Date.class, InputType.DATE, complexValueType);
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public DateTimePickerMode getMode() {
        return mode;
    }

    public void setMode(DateTimePickerMode mode) {
        this.mode = mode;
    }
}
