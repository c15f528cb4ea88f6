/*
 * Fails a null target or a zero-length String, passes anything else, and stores the outcome in
 * result.
 */
package net.solvevex.plum.interaction.meta.validation.validator;

import net.solvevex.plum.meta.validation.validator.Validator;

public class RequiredValidator extends Validator
{
	
	public RequiredValidator()
	{
		description = "required";
	}
	
	@Override
	public void validate()
	{
		// A String of spaces has nonzero length and so passes, as does any non-null non-String
		// target.
		if(target == null)
			result = false;
		else if(target instanceof String && ((String)target).length() == 0)
		{
			result = false;
		}
		else
			result = true;
	}
	
}
