/*
 * Passes StringParameter's initValue and options through unchanged as strings, then sets masking
 * on a StringField after the shared enrich.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import net.solvevex.plum.interaction.annotation.parameter.StringParameter;
import net.solvevex.plum.interaction.rich.field.InteractiveField;
import net.solvevex.plum.interaction.rich.field.StringField;

public class StringParameterWrapper extends AbstractParameterWrapper {

    StringParameter getStringParameter() {
        return (StringParameter) this.parameter;
    }

    @Override
    Object[] getAnnotatedInitValue() {
        return getStringParameter().initValue();
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        return getStringParameter().options();
    }

    @Override
    public void enrich(InteractiveField input) {
        super.enrich(input);
        // The cast requires a StringField. masked defaults to false, so unmarked parameters stay
        // plain text.
        StringField stringInput = (StringField) input;
        StringParameter stringParameter = getStringParameter();
        stringInput.setMasked(stringParameter.masked());
    }

}
