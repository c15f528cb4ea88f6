/*
 * Enumerates the two input styles for collection fields: normal and multiline.
 */
package net.solvevex.plum.interaction.rich.field.collection;

public enum CollectionInputType {
	NORMAL, MULTILINE 
}
