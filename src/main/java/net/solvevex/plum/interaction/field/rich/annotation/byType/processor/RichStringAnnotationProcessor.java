/*
 * Fills a StringField from a RichString annotation. Init and option strings pass through unchanged
 * via the base identity conversion, and then the multiline and masked flags are copied onto the
 * field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichString;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.StringField;

public class RichStringAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichString> {

    @Override
    protected Object[] getAnnotatedInitValue() {
        return annotation.initValue();
    }

    @Override
    protected Object[] getAnnotatedOptionValues() {
        return annotation.options();
    }

    @Override
    public void process(RichField field, RichString annotation) {
        super.process(field, annotation);
        // Throws ClassCastException when the annotation sits on a field that is not a StringField.
        StringField stringInput = (StringField) field ;
        stringInput.setMultiline(annotation.multiline());
        stringInput.setMasked(annotation.masked());
    }
}
