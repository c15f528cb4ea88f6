/*
 * Required-value check: validate sets the inherited result to false for a null target or an empty
 * String, otherwise true.
 */
package net.solvevex.plum.interaction.input.validation.validator;

import net.solvevex.plum.meta.validation.validator.Validator;

public class RequiredValidator extends Validator {
	public RequiredValidator() {
		this.description = "required";
	}

	public void validate() {

		if (target == null) {
			result = false;
		} else {
			// Only String targets are checked for emptiness; any other non-null object, even an
			// empty collection, passes.
			if (target instanceof String && ((String) target).length() == 0) {
				result = false;
			} else {
				result = true;
			}
		}
	}
}
