/*
 * Fills a DateField from a RichDate annotation. Init and option strings are parsed into dates
 * using the annotation's format pattern, and then the format and mode are copied onto the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichDate;
import net.solvevex.plum.interaction.rich.field.DateField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichDateAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichDate> {
    @Override
    protected Object[] getAnnotatedInitValue() {
        return annotation.initValue();
    }

    @Override
    protected Object[] getAnnotatedOptionValues() {
        return annotation.options();
    }

    @Override
    public Object value2Object(Object value) {
        // A null or blank string becomes a null entry rather than an error. A non-blank string
        // that the pattern rejects raises a RuntimeException wrapping the ParseException, which
        // aborts process.
        String strDate = (String) value;
        if (strDate != null && !strDate.trim().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat(annotation.format());
            try {
                return sdf.parse(strDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @Override
    public void process(RichField field, RichDate annotation) {
        super.process(field, annotation);
        // This cast throws ClassCastException when the field is not a DateField.
        DateField dateField = (DateField) field;
        dateField.setFormat(annotation.format());
        dateField.setMode(annotation.mode());
    }
}
