/*
 * Base for processors that copy a field annotation's settings onto a RichField. process stores the
 * field and annotation for the subclass hooks, then sets display name, description, initial values
 * and options, passing each raw value through value2Object so a subclass can turn annotation
 * strings or primitives into typed objects.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.rich.field.RichField;

public abstract class AbstractRichFieldAnnotationProcessor<T extends Annotation> implements AnnotationProcessor<T> {
	/**
	 * Overwritten by each process call; the hooks read these, so they hold valid values only once
	 * process has begun.
	 */
	protected RichField field;
	protected T annotation;

	@Override
	public abstract Class<T> getAnnotationClass();

	protected abstract String getDisplayName();

	protected abstract String getDescription();

	protected abstract Object[] getAnnotatedInitValue();

	protected abstract Object[] getAnnotatedOptionValues();

	protected Object value2Object(Object value) {
		return value;
	}

	/**
	 * A null array from the hook yields an empty list.
	 */
	public List<Object> getInitValue() {
		List<Object> list = new ArrayList<Object>();
		Object[] annotatedInitValue = getAnnotatedInitValue();

		if (annotatedInitValue != null) {
			for (Object val : getAnnotatedInitValue()) {
				list.add(value2Object(val));
			}
		}

		return list;
	}

	public List<Object> getOptions() {
		List<Object> list = new ArrayList<Object>();

		for (Object option : getAnnotatedOptionValues()) {
			list.add(value2Object(option));
		}

		return list;
	}

	@Override
	public void process(RichField field, T annotation) {
		this.field = field;
		this.annotation = annotation;

		String displayName = getDisplayName();

		// A null or empty display name keeps the field's existing name, while description is
		// always overwritten.
		if (displayName != null && !displayName.isEmpty()) {
			field.setDisplayName(displayName);
		}

		field.setDescription(getDescription());
		field.setInitValue(getInitValue());
		field.setOptions(getOptions());
	}
}
