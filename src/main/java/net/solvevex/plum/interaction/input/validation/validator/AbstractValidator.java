/*
 * Base validator that holds the error message subclasses set in their constructors; by default
 * validate rejects every value.
 */
package net.solvevex.plum.interaction.input.validation.validator;

import net.solvevex.plum.interaction.input.validation.Validator;

public class AbstractValidator implements Validator {
	protected String errorMessage;

	@Override
	public boolean validate(Object value) {
		return false;
	}

	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

}
