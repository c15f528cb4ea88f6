/*
 * Reads and writes config values keyed by input name.
 */
package net.solvevex.plum.lib.extra.view.form;

public interface ConfigItemAccessor {
	Object get(String name);

	void set(String name, Object value);
}
