/*
 * An unchecked exception that collects validation errors in a list, starting empty; getErrors
 * returns that same list, not a copy.
 */
package net.solvevex.plum.interaction.validation.exception;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.meta.validation.ValidationError;

public class ParameterValidateFailedException extends RuntimeException
{
    protected List<ValidationError> errors;

    public ParameterValidateFailedException()
    {
        super();
        this.errors = new ArrayList<ValidationError>();
    }

    public List<ValidationError> getErrors()
    {
        return errors;
    }

    /**
     * Replaces the list outright, so later addValidationError calls append to the caller's list,
     * and a null list makes them throw.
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
