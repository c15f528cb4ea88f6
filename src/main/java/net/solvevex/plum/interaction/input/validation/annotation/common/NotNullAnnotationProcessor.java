/*
 * Maps the NotNull annotation to a check: getAnnotationClass reports which annotation is handled,
 * and process attaches a new NotNullValidator to the given input on each call.
 */
package net.solvevex.plum.interaction.input.validation.annotation.common;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.validation.validator.common.NotNullValidator;

public class NotNullAnnotationProcessor implements AnnotationProcessor<NotNull> {

	@Override
	public Class<NotNull> getAnnotationClass() {
		return NotNull.class;
	}

	@Override
	public void process(Input field, NotNull anno) {
		NotNullValidator validator = new NotNullValidator();
		
		field.addValidator(validator);
	}

}
