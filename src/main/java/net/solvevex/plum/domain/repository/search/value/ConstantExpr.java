/*
 * Holds a value already known when the expression is analysed, returned unchanged by getValue.
 */
package net.solvevex.plum.domain.repository.search.value;

public class ConstantExpr extends Value {
	private Object value;

	public ConstantExpr(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

}
