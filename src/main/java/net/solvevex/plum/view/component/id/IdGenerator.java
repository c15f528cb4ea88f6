/*
 * Strategy that derives a string id for a given component.
 */
package net.solvevex.plum.view.component.id;

import net.solvevex.plum.view.component.Component;

public interface IdGenerator {

	public String generate(Component comp);
}
