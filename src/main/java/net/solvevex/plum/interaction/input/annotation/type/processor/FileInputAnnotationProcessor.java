/*
 * Configures a file-upload input from RichFile: the field, which must be a FileInput, gets the
 * annotation's content type, and no initial value or options are provided.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.FileInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichFile;

public class FileInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichFile> {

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
		return null;
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	/**
	 * Throws for any value; the base class does not reach it here, since a null initial value
	 * array and an empty option array give it nothing to convert.
	 */
	@Override
	public Object value2Object(Object value) {
		throw new RuntimeException("not support");
	}
	
	@Override
	public void process(Input inputField, RichFile annotation) {
		super.process(inputField, annotation);
		FileInput fileInput = (FileInput) inputField;
		
		String contentType = annotation.contentType();
		if (contentType != null && !contentType.isEmpty()) {
			fileInput.setContentType(contentType);
		}
	}

}
