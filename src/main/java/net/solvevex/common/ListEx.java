package net.solvevex.common;

import java.util.ArrayList;

/**
 * A list that knows the class of its items, which erasure would hide.
 */
public class ListEx<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	private Class itemClass;

	public ListEx(Class itemClass) {
		this.itemClass = itemClass;
	}

	public Class getItemClass() {
		return itemClass;
	}
}
