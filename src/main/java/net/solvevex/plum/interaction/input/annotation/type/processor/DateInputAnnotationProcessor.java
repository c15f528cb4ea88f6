/*
 * Configures a date input from RichDate: initial values and options are date strings parsed with
 * the annotation's format, and the field, which must be a DateInput, receives that format and
 * mode.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import net.solvevex.plum.interaction.input.DateInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichDate;

public class DateInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichDate> {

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

	/**
	 * Reads this.annotation, so it works only after process has stored it; a null or blank string
	 * yields null.
	 */
	@Override
	public Object value2Object(Object value) {
		
		String strDate = (String) value;
		
		if (strDate == null || strDate.trim().isEmpty()) {
			return null;
		} else {
			// A fresh SimpleDateFormat per call avoids sharing one, which is not thread-safe; a
			// ParseException is rethrown wrapped in a RuntimeException.
			SimpleDateFormat sdf = new SimpleDateFormat(annotation.format());
			try {
				return sdf.parse(strDate);
			} catch (ParseException e) {
				throw new RuntimeException(e);
			}
		}
	}
	
	@Override
	public void process(Input inputField, RichDate annotation) {
		super.process(inputField, annotation);
		DateInput dateField = (DateInput) inputField;
		dateField.setFormat(annotation.format());
		dateField.setMode(annotation.mode());
	}

}
