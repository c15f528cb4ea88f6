/*
 * Lists two policy values, STOP_AT_FIRST_FAILURE and PROCESS_ALL, which carry no behaviour of
 * their own.
 */
package net.solvevex.plum.interaction.input.validation;

public enum ValidationPolicy {

	STOP_AT_FIRST_FAILURE,
	
	PROCESS_ALL,
}
