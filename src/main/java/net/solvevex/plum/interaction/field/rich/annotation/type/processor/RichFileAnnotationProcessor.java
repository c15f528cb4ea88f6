/*
 * Applies a RichFile annotation to a FileField, setting the content type when one is given; the
 * field gets no initial values or options.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichFile;
import net.solvevex.plum.interaction.rich.field.FileField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichFileAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichFile> {

	@Override
	public Class<RichFile> getAnnotationClass() {
		return RichFile.class;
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
		// A null array makes getInitValue return an empty list, so value2Object is not called for
		// initial values.
		return null;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	@Override
	public Object value2Object(Object value) {
		throw new RuntimeException("not support");
	}

	@Override
	public void process(RichField field, RichFile annotation) {
		super.process(field, annotation);
		// The field must be a FileField, and an empty or null content type leaves the field's own
		// value in place.
		FileField fileInput = (FileField) field;
		String contentType = annotation.contentType();
		if (contentType != null && !contentType.isEmpty()) {
			fileInput.setContentType(contentType);
		}
	}
}
