/*
 * Applies a RichString annotation to a StringField, passing string values and options through
 * unchanged and copying multiline, masked, width and collection input type onto the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichString;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.StringField;
import net.solvevex.plum.interaction.rich.field.collection.CollectionInputType;

public class RichStringAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichString> {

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
		// The strings need no conversion, so the default identity value2Object keeps them as they
		// are.
		return annotation.initValue();
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return annotation.options();
	}

	@Override
	public void process(RichField field, RichString annotation) {
		super.process(field, annotation);
		// The field must be a StringField, otherwise the cast throws ClassCastException.
		StringField stringInput = (StringField) field;
		stringInput.setMultiline(annotation.multiline());
		stringInput.setMasked(annotation.masked());

		// A negative width leaves the field's own width unchanged, while zero or more is applied.
		if (annotation.width() >= 0) {
			stringInput.setWidth(annotation.width());
		}

		// Unlike the numeric processors, this one does not change nullable.
		field.setExtraAttribute(CollectionInputType.class, annotation.collectionInputType());
	}
}
