/*
 * Names the two collection input kinds, NORMAL and MULTILINE.
 */
package net.solvevex.plum.interaction.input.collection;

public enum CollectionInputType {
	NORMAL, MULTILINE
}
