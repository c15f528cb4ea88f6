/*
 * Chooses the unique or the repeatable id strategy in IdGeneratorFactory.
 */
package net.solvevex.plum.view.component.id;

public enum IdGenerationType {
	UNIQUE,
	REPEATABLE
}
