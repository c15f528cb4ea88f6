/*
 * Applies a RichImage annotation to an ImageField, copying width and height; the field gets no
 * initial values or options.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichImage;
import net.solvevex.plum.interaction.rich.field.ImageField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichImageAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichImage> {

	@Override
	public Class<RichImage> getAnnotationClass() {
		return RichImage.class;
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
		// Empty arrays mean value2Object is never reached during process.
		return new Object[0];
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	@Override
	public Object value2Object(Object value) {
		// Null maps to null, and any other value throws.
		if (value == null) {
			return null;
		}
		
		throw new RuntimeException("not support");
	}

	@Override
	public void process(RichField field, RichImage annotation) {
		super.process(field, annotation);
		// The field must be an ImageField, otherwise the cast throws ClassCastException.
		ImageField imageField = (ImageField) field;
		imageField.setWidth(annotation.width());
		imageField.setHeight(annotation.height());
	}
}
