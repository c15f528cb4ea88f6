/*
 * Converts a @NotEmpty marker into validation: getAnnotationClass reports NotEmpty, and process
 * adds a new NotEmptyStringValidator to the input, which rejects null or empty strings.
 */
package net.solvevex.plum.interaction.input.validation.annotation.string;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.validation.validator.string.NotEmptyStringValidator;

public class NotEmptyAnnotationProcessor implements AnnotationProcessor<NotEmpty> {

	@Override
	public Class<NotEmpty> getAnnotationClass() {
		return NotEmpty.class;
	}

	@Override
	public void process(Input field, NotEmpty anno) {
		field.addValidator(new NotEmptyStringValidator());
	}
}
