/*
 * Lists validator kinds; only Required overrides loadFromAnnotation, building a RequiredValidator
 * without reading the annotation, while every other constant inherits the default that returns
 * null.
 */
package net.solvevex.plum.interaction.meta.validation.validator;

import java.lang.annotation.Annotation;

import net.solvevex.plum.meta.validation.validator.RequiredValidator;
import net.solvevex.plum.meta.validation.validator.Validator;

public enum ValidatorType
{
	GreaterThan,
	EqualOrGreaterThan,
	LessThan,
	EqualOrLessThan,
	NotEqual,
	GreaterThanInteger,
	EqualOrGreaterThanInteger,
	NotEqualInteger,
	RangeInteger,
	RegExp,
	
	Required
	{
		@Override
		Validator loadFromAnnotation(Annotation anno)
		{
			return new RequiredValidator();
		}
	}
	;
	
	Validator loadFromAnnotation(Annotation anno)
	{
		return null;
	}
}
