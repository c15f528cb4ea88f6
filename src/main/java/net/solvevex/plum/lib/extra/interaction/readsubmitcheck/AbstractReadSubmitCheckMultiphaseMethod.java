/*
 * Maps a phase name to one of three hooks. Subclasses must implement submit, while read and check
 * return null unless overridden.
 */
package net.solvevex.plum.lib.extra.interaction.readsubmitcheck;

import net.solvevex.plum.interaction.interaction.multiphase.MultiphaseMethod;

public abstract class AbstractReadSubmitCheckMultiphaseMethod implements MultiphaseMethod{

	
	@Override
	public Object invoke(String phase) {
		Phase readSubmitCheckPhase=Phase.SUBMIT;
		// A null phase means SUBMIT. Any other string must exactly match a Phase constant name, or
		// valueOf throws IllegalArgumentException.
		if(phase!=null){
			readSubmitCheckPhase=Phase.valueOf(phase);
		}
		switch (readSubmitCheckPhase) {
		case READ:
			return read();
			
		case CHECK:
			return check();
			
		case SUBMIT:
			return submit();
			
		default:
			return submit();
			
		}
		
		
	}

	protected  Object read(){
		return null;
	};
	
	abstract protected  Object submit();

	protected  Object check(){
		return null;
	};

}
