/*
 * Validator that passes any non-null value and rejects null with the message "Can not be null.".
 */
package net.solvevex.plum.interaction.input.validation.validator.common;

import net.solvevex.plum.interaction.input.validation.validator.AbstractValidator;

public class NotNullValidator extends AbstractValidator {
	public NotNullValidator() {
		this.errorMessage = "Can not be null.";
	}

	@Override
	public boolean validate(Object value) {
		return value != null;
	}

}
