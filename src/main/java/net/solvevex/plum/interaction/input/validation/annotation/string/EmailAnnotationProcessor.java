/*
 * Converts an @Email marker into validation: it reports Email as its handled annotation, and
 * process attaches a fresh EmailValidator to the given input.
 */
package net.solvevex.plum.interaction.input.validation.annotation.string;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.validation.validator.string.EmailValidator;

public class EmailAnnotationProcessor implements AnnotationProcessor<Email> {
	@Override
	public Class<Email> getAnnotationClass() {
		return Email.class;
	}

	@Override
	public void process(Input field, Email anno) {
		// A new validator is created for each call, so no validator instance is shared between
		// inputs.
		field.addValidator(new EmailValidator());
	}
}
