/*
 * names the validator kinds that GeneralValidation can select; only Required overrides
 * loadFromAnnotation, and it ignores the annotation argument.
 */
package net.solvevex.plum.meta.validation.validator;

import java.lang.annotation.Annotation;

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
	Required {Validator loadFromAnnotation(Annotation annotation){
		   return new RequiredValidator();
	}};
		
   /**
    * every other constant inherits this and yields no validator.
    */
   Validator loadFromAnnotation(Annotation annotation){
	   return null;
   }
	
}
