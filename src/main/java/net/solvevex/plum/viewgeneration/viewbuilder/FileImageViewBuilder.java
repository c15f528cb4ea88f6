/*
 * Applies ImageViewBuilder's image views to FileImage models by changing only the model class.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.input.value.image.FileImage;

public class FileImageViewBuilder extends ImageViewBuilder {
    @Override
    public Class getModelClass() {
        return FileImage.class;
    }
}
