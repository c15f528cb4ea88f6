/*
 * Turns DateParameter's string initial values and options into Date objects, using the
 * annotation's own format pattern. It then copies that format and the picker mode onto a
 * DateField.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.solvevex.plum.interaction.annotation.parameter.DateParameter;
import net.solvevex.plum.interaction.rich.field.DateField;
import net.solvevex.plum.interaction.rich.field.InteractiveField;

public class DateParameterWrapper extends AbstractParameterWrapper {
    private DateParameter getDateParameter() {
        return (DateParameter) this.parameter;
    }

    @Override
    Object[] getAnnotatedInitValue() {
        return getDateParameter().initValue();
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        return getDateParameter().options();
    }

    @Override
    public Object value2Object(Object value) {
        String strDate = (String) value;
        // Blank or null entries become null list elements instead of parse errors.
        if (strDate == null || strDate.trim().isEmpty()) {
            return null;
        }
        // A new formatter is built for each value from format(), so every initValue and options
        // string must be written in that pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(getDateParameter().format());
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            // One string that doesn't match the pattern makes the whole list fail with an
            // unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void enrich(InteractiveField input) {
        super.enrich(input);
        // The cast requires the field passed in to be a DateField.
        DateField dateInput = (DateField) input;
        DateParameter dateParameter = getDateParameter();
        dateInput.setFormat(dateParameter.format());
        dateInput.setMode(dateParameter.mode());
    }

}
