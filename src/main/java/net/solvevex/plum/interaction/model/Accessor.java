/*
 * Generic read-write contract: get returns a T, set stores one.
 */
package net.solvevex.plum.interaction.model;

public interface Accessor<T> {
	public T get();

	public void set(T object);
}
