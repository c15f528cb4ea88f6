/*
 * Wraps one object fixed at construction, read back by getTarget.
 */
package net.solvevex.plum.interaction.model;

public class Bean {
	private Object target;

	public Bean(Object target) {
		this.target = target;
	}

	public Object getTarget() {
		return target;
	}
}
