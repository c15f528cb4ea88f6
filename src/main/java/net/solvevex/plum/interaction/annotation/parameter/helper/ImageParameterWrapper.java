/*
 * Configures an ImageField from ImageParameter. Both hooks are empty, so the inherited enrich sets
 * empty initial values and options. The width and height are then copied onto the field.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import net.solvevex.plum.interaction.annotation.parameter.ImageParameter;
import net.solvevex.plum.interaction.rich.field.ImageField;
import net.solvevex.plum.interaction.rich.field.InteractiveField;

public class ImageParameterWrapper extends AbstractParameterWrapper {
    private ImageParameter getImageParameter() {
        return (ImageParameter) this.parameter;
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
        // Null passes through and any other value is rejected. The empty hooks never supply a
        // value, though.
        if (value == null) {
            return null;
        }
        throw new RuntimeException("not support");
    }

    @Override
    public void enrich(InteractiveField input) {
        super.enrich(input);
        ImageField imageInput = (ImageField) input;
        ImageParameter imageParameter = getImageParameter();
        // Width and height default to 0 in the annotation and are passed on as given.
        imageInput.setWidth(imageParameter.width());
        imageInput.setHeight(imageParameter.height());
    }

}
