/*
 * A Config backed by a name-to-value map, whose inputs are built once from that map.
 */
package net.solvevex.plum.lib.extra.view.form;

import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.input.Input;

public abstract class AbstractMapConfig implements Config {
	protected Map<String, Object> map;
	protected List<Input> fields;

	public AbstractMapConfig(Map<String, Object> map) {
		this.map = map;
		// Inputs are built once here, so later changes to the map do not add or drop fields.
		this.fields = InputFactory.create(map);
	}

	public List<Input> getItems() {
		return fields;
	}

}
