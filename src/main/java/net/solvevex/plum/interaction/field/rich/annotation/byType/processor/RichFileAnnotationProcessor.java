/*
 * Configures a FileField from a RichFile annotation. It supplies no init values or options, so the
 * base class sets two empty lists. Only a non-empty content type is then copied onto the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichFile;
import net.solvevex.plum.interaction.rich.field.FileField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichFileAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichFile> {
    @Override
    protected Object[] getAnnotatedInitValue() {
        return new Object[0];
    }

    @Override
    protected Object[] getAnnotatedOptionValues() {
        return new Object[0];
    }

    @Override
    public Object value2Object(Object value) {
        // The base flow never reaches this, because both hooks return empty arrays; any direct
        // caller gets an exception.
        throw new RuntimeException("not support");
    }

    @Override
    public void process(RichField field, RichFile annotation) {
        super.process(field, annotation);
        FileField fileInput = (FileField) field;
        String contentType = annotation.contentType();
        // An empty content type leaves the field's current content type untouched.
        if (contentType != null && !contentType.isEmpty()) fileInput.setContentType(contentType);
    }
}
