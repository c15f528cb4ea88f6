/*
 * Configures an image input from RichImage, copying its width and height onto the field, which
 * must be an ImageInput; no initial value or options are supplied.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import net.solvevex.plum.interaction.input.ImageInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.type.RichImage;

public class ImageInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichImage> {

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
		return new Object[0];
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}

	/**
	 * Null stays null and anything else throws; with both annotated arrays empty, the base class
	 * never calls this.
	 */
	@Override
	public Object value2Object(Object value) {
		
		if (value == null) {
			return null;
		}
		
		throw new RuntimeException("not support");
	}
	
	@Override
	public void process(Input field, RichImage annotation) {
		super.process(field, annotation);
		// The cast fails with ClassCastException for a non-ImageInput field, after base processing
		// has already run.
		ImageInput imageField = (ImageInput) field;
		imageField.setWidth(annotation.width());
		imageField.setHeight(annotation.height());
	}

}
