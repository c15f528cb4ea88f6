/*
 * An unchecked exception that gathers ValidationError entries, starting from an empty list which
 * addValidationError appends to.
 */
package net.solvevex.plum.interaction.meta.validation;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.meta.validation.ValidationError;

public class ParameterValidateFailedException  extends RuntimeException
{
	protected List<ValidationError> errors;
	
	public ParameterValidateFailedException()
	{
		errors = new ArrayList<ValidationError>();
		
	}
	
	
	public List<ValidationError> getErrors()
	{
		return errors;
	}



	/**
	 * Replaces the list outright; after passing null, addValidationError throws
	 * NullPointerException.
	 */
	public void setErrors(List<ValidationError> errors)
	{
		this.errors = errors;
	}

	
	public void addValidationError(ValidationError error)
	{
		errors.add(error);
	}
	
}
