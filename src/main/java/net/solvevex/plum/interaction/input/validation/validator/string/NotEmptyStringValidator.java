/*
 * String check that fails for null or zero-length text; whitespace-only text such as " " still
 * passes.
 */
package net.solvevex.plum.interaction.input.validation.validator.string;

public class NotEmptyStringValidator extends AbstractStringValidator {
	public NotEmptyStringValidator(){
		this.errorMessage = "Can not be empty.";
	}
	
	@Override
	protected boolean validateString(String value) {
		return value !=null && !value.isEmpty();
	}
}
