/*
 * File-valued input tagged FILE, single or in the given collection type, carrying a content type
 * string kept only for callers to read back.
 */
package net.solvevex.plum.interaction.input;

import net.solvevex.plum.input.value.File;

public class FileInput extends Input {

    private String contentType;

    public FileInput(String name, CollectionType complexValueType) {
        super(name, File.class, InputType.FILE, complexValueType);
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
