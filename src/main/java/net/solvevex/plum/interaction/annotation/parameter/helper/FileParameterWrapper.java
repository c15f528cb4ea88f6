/*
 * Configures a FileField from FileParameter. It supplies no initial values or options, so the
 * inherited enrich sets empty lists, and then it copies the content type onto the field.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import net.solvevex.plum.interaction.annotation.parameter.FileParameter;
import net.solvevex.plum.interaction.rich.field.FileField;
import net.solvevex.plum.interaction.rich.field.InteractiveField;

public class FileParameterWrapper extends AbstractParameterWrapper {
    private FileParameter getFileParameter() {
        return (FileParameter) this.parameter;
    }


    @Override
    Object[] getAnnotatedInitValue() {
        return new Object[0];
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        return new Object[0];
    }

    @Override
    public Object value2Object(Object value) {
        // Never reached through getInitValue or getOptions, because both hooks return empty
        // arrays.
        throw new RuntimeException("not support");
    }

    @Override
    public void enrich(InteractiveField input) {
        super.enrich(input);
        FileField fileInput = (FileField) input;
        FileParameter fileParameter = getFileParameter();
        String contentType = fileParameter.contentType();
        // An empty contentType, the annotation default, leaves the field's own content type as it
        // was.
        if (contentType != null && !contentType.isEmpty()) {
            fileInput.setContentType(contentType);
        }
    }

}
