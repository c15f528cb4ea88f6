/*
 * Enumerates validator kinds; only Required overrides loadFromAnnotation, returning a new meta
 * RequiredValidator, while every other constant inherits the default that returns null.
 */
package net.solvevex.plum.interaction.input.validation.validator;

import java.lang.annotation.Annotation;

import net.solvevex.plum.meta.validation.validator.Validator;

public enum ValidatorType {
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
	Required {
		@Override
		Validator loadFromAnnotation(Annotation annotation) {
			return new net.solvevex.plum.meta.validation.validator.RequiredValidator();
		}
	};

	/**
	 * The annotation argument is ignored here and in the Required override.
	 */
	Validator loadFromAnnotation(Annotation annotation) {
		return null;
	}
}
