package net.solvevex.plum.interaction.input.annotation.type.processor;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.InputMethod;

/**
 * Base for processors that copy a Rich* annotation onto an Input. Subclass getters read the
 * protected annotation and field, so they only work once process has stored them.
 */
public abstract class AbstractInputAnnotationProcessor<T extends Annotation>
		implements AnnotationProcessor<T> {

	protected Input field;

	protected T annotation;

	@Override
	public abstract Class<T> getAnnotationClass();

	protected abstract String getDisplayName();

	protected abstract String getDescription();

	/**
	 * May return null, which makes getInitValue return an empty list.
	 */
	protected abstract Object[] getAnnotatedInitValue();

	/**
	 * Must not return null, because getOptions iterates it without a check.
	 */
	protected abstract Object[] getAnnotatedOptionValues();

	/**
	 * Null keeps whatever input method the Input already has.
	 */
	protected InputMethod getInputMethod() {
		return null;
	}

	protected Object value2Object(Object value) {
		return value;
	}

	public List<Object> getInitValue() {

		List<Object> list = new ArrayList<>();
		Object[] annotatedInitValue = getAnnotatedInitValue();
		if (annotatedInitValue != null) {
			for (Object val : getAnnotatedInitValue()) {
				list.add(value2Object(val));
			}
		}

		return list;
	}

	public String getBind() {
		return null;
	}

	public boolean isHiddenOnBind() {
		return false;
	}

	/**
	 * Options declared on the annotation, converted by value2Object
	 */
	public List<Object> getOptions() {

		List<Object> list = new ArrayList<>();

		for (Object option : getAnnotatedOptionValues()) {
			list.add(value2Object(option));
		}

		return list;
	}

	@Override
	public void process(Input field, T annotation) {

		// Both fields are stored first because every getter and value2Object called below reads
		// them.
		this.field = field;
		/*
		 * Kept so that subclasses can read it during processing
		 */
		this.annotation = annotation;

		/*
		 * Only overwrite the display name when the annotation provides one
		 */
		String displayName = getDisplayName();
		if (displayName != null && !displayName.isEmpty()) {
			field.setDisplayName(displayName);
		}

		field.setDescription(getDescription());
		field.setInitValue(getInitValue());
		// Only a processor with a bind sets it, so a bind from Bind is kept.
		String bind = getBind();
		if (bind != null && !bind.isEmpty()) {
			field.setBind(bind);
			field.setHiddenOnBind(isHiddenOnBind());
		}

		InputMethod inputMethod = getInputMethod();
		if (inputMethod != null) {
			field.setInputMethod(inputMethod);
		}

		// Options make the field a selection unless the processor asks for KEYIN. An empty option
		// list leaves the field's options unchanged.
		if (inputMethod != InputMethod.KEYIN) {
			List<Object> options = getOptions();
			if (!options.isEmpty()) {
				field.setOptions(options, true);
			}
		}

	}

}
