/*
 * Lists the phases. Their names are passed around as strings and parsed back with valueOf.
 */
package net.solvevex.plum.lib.extra.interaction.readsubmitcheck;

public enum Phase {
	READ, SUBMIT, CHECK
}
