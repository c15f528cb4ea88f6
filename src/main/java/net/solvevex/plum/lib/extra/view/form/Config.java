/*
 * Supplies the inputs a config form shows and an accessor for their values.
 */
package net.solvevex.plum.lib.extra.view.form;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;

public interface Config {
	List<Input> getItems();

	ConfigItemAccessor getConfigItemAccessor();
}
