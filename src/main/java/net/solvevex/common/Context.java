package net.solvevex.common;

/**
 * Values under keys of any type, in a chain of scopes: a context may have a parent.
 */
public interface Context {

	/**
	 * Looks in this context only.
	 */
	Object get(Object key);

	void set(Object key, Object value);

	/**
	 * Looks in this context, then in its parents; the first non-null value wins.
	 */
	Object search(Object key);

	/**
	 * True when this context itself holds no entry; the parents do not count.
	 */
	boolean isEmpty();
}
