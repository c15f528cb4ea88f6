/*
 * Configures an ImageField from a RichImage annotation. It sets empty init and option lists, then
 * copies the annotation's width and height onto the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichImage;
import net.solvevex.plum.interaction.rich.field.ImageField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichImageAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichImage> {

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
        // Null passes through as null and any other value is rejected. The empty hooks mean the
        // base flow never calls this.
        if (value == null) return null;
        throw new RuntimeException("not support");
    }

    @Override
    public void process(RichField field, RichImage annotation) {
        super.process(field, annotation);
        ImageField imageField = (ImageField) field;
        imageField.setWidth(annotation.width());
        imageField.setHeight(annotation.height());
    }

}
