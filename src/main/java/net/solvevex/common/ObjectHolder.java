package net.solvevex.common;

/**
 * A mutable holder, for example to pass a value out of an anonymous class.
 */
public class ObjectHolder<T> {

	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
