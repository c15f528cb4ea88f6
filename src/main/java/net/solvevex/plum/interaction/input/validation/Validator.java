package net.solvevex.plum.interaction.input.validation;

/**
 * Validator is responsible for Check Common Input.
 */
public interface Validator {

	/**
	 * Returns false when the value fails, and getErrorMessage then gives the reason.
	 */
	boolean validate(Object value);
	
	String getErrorMessage();

}
