/*
 * marks the inherited result false for a missing value and true for anything else.
 */
package net.solvevex.plum.meta.validation.validator;

/**
 * validate a mandatory field's value
 *
 */
public class RequiredValidator extends Validator{

	public RequiredValidator(){
		 description = "required"; 
	}
	@Override
	public void validate() {
		if (target == null){
			result = false;
		}else if (target instanceof String && ((String)target).length() == 0){
			result = false;
		}else{
			result = true;
		}
		
	}

}
