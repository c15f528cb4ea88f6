/*
 * Applies a RichDate annotation to a DateField, parsing its string initial values and options into
 * Date objects with the annotation's format, then copying format and mode onto the field.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichDate;
import net.solvevex.plum.interaction.rich.field.DateField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RichDateAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichDate> {

	@Override
	public Class<RichDate> getAnnotationClass() {
		return RichDate.class;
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
	public Object value2Object(Object value) {
		String strDate = (String) value;
		
		// Null or blank strings become null instead of being parsed.
		if(strDate == null || strDate.trim().isEmpty()) {
			return null;
		}
		
		// A new formatter is built from annotation.format() on each call, and a ParseException is
		// rethrown unchecked, so one bad date aborts process.
		SimpleDateFormat sdf = new SimpleDateFormat(annotation.format());

		try {
			return sdf.parse(strDate);
		} catch (ParseException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void process(RichField field, RichDate annotation) {
		super.process(field, annotation);
		// The field must be a DateField, and any other RichField type throws ClassCastException.
		DateField dateField = (DateField) field;
		dateField.setFormat(annotation.format());
		dateField.setMode(annotation.mode());
	}
}
