/*
 * Joins the parent's id, "d" and the child's position, e.g. parent id "p" and index 2 give "pd2";
 * a component without a parent gets an empty id.
 */
package net.solvevex.plum.view.component.id;

import net.solvevex.plum.view.component.Component;

public class RepeatableIdGenerator implements IdGenerator {

	@Override
	public String generate(Component comp) {
		Component parentComp = (Component) comp.getParent();
		String id;
		if (parentComp != null) {
			int index = parentComp.indexOf(comp);
			id = parentComp.getId() + "d" + String.valueOf(index);
		} else {
			id = "";
		}
		return id;
	}

}
