/*
 * Uses the object's toString as both id and name; a null argument throws NullPointerException.
 */
package net.solvevex.plum.view.component.listbox;

public class ValueValueIdNameExtractor implements IdNameExtractor {

	@Override
	public Object getId(Object o) {
		return o.toString();
	}

	@Override
	public Object getName(Object o) {
		return o.toString();
	}

}
