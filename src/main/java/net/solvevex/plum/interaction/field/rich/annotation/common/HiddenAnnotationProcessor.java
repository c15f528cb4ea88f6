/*
 * Applies Hidden to a RichField by setting its visibility to the inverse of the annotation value.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.rich.field.RichField;

public class HiddenAnnotationProcessor implements AnnotationProcessor<Hidden> {

    @Override
    public Class<Hidden> getAnnotationClass() {
        return Hidden.class;
    }

    @Override
    public void process(RichField field, Hidden anno) {
        // The default true gives setVisible(false), while @Hidden(false) makes the field visible.
        field.setVisible(!anno.value());
    }
}
