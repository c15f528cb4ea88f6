/*
 * Configures a string input from RichString, passing initial values and options through as strings
 * and then setting multiline, masking, width and collection input type on the field, which must be
 * a StringInput.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.StringInput;
import net.solvevex.plum.interaction.input.annotation.type.RichString;
import net.solvevex.plum.interaction.input.collection.CollectionInputType;

public class StringInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichString> {

	@Override
	public Class<RichString> getAnnotationClass() {
		return RichString.class;
	}

	@Override
	protected String getDisplayName() {
		return annotation.displayName();
	}

	@Override
	protected String getDescription() {
		return annotation.description();
	}

	@Override
	protected Object[] getAnnotatedInitValue() {
		return annotation.initValue();
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return annotation.options();
	}
	
	@Override
	public void process(Input inputField, RichString annotation) {
		super.process(inputField, annotation);
		StringInput stringInput = (StringInput) inputField;
		stringInput.setMultiline(annotation.multiline());
		stringInput.setMasked(annotation.masked());
		// A negative width leaves the field's current width as it is, so e.g. -1 sets nothing
		// here, while 0 is applied.
		if (annotation.width() >= 0) {
			stringInput.setWidth(annotation.width());
		}
		inputField.setExtraAttribute(CollectionInputType.class,
				annotation.collectionInputType());
	}
}
