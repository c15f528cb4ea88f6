/*
 * Choices for a date-time picker: date only, time only, or both.
 */
package net.solvevex.plum.view.component;

public enum DateTimePickerMode {
	DATE,
	TIME,
	BOTH
}
