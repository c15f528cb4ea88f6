/*
 * Casts the value to String and delegates to validateString; null reaches validateString as null,
 * while a non-String value throws ClassCastException.
 */
package net.solvevex.plum.interaction.input.validation.validator.string;

import net.solvevex.plum.interaction.input.validation.validator.AbstractValidator;

public abstract class AbstractStringValidator extends AbstractValidator {
	@Override
	public boolean validate(Object value) {
		String str = (String)value;
		return validateString(str);
	}
	
	protected abstract boolean validateString(String value);
}
