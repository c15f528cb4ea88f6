package net.solvevex.plum.view.component;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.view.event.AbstractEventListener;

/**
 * Subclasses override either onClick overload; by default, the key-set variant forwards to the
 * plain one.
 */
public abstract class ClickEventListener extends AbstractEventListener {
	public void onClick(Component source) {
	}

	public void onClick(Component source, Set<ModifierKey> keys) {
		onClick(source);
	}

	@Override
	public void process(Component source, String eventName, Object... parameters) {

		Set<ModifierKey> keys;
		// Modifier keys are read from the first parameter when it is a Set; otherwise an empty set
		// is used.
		if (parameters != null && parameters.length > 0 && parameters[0] instanceof Set) {
			keys = (Set<ModifierKey>) parameters[0];

		} else {
			keys = new HashSet<>();
		}

		onClick(source, keys);

	}

}
