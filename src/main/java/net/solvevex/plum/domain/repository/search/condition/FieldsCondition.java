/*
 * A search condition leaf where both sides are field expressions joined by an operator, so a
 * visitor compares two fields of one row instead of a field and a value. The parts are fixed at
 * construction, and accept returns the visitor's result.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.Operator;
import net.solvevex.plum.domain.repository.search.value.FieldExpr;

/**
 * Compares two fields of the same instance.
 */
public class FieldsCondition extends Condition {
	private FieldExpr left;
	private FieldExpr right;
	private Operator operator;

	public FieldsCondition(FieldExpr left, FieldExpr right, Operator operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public FieldExpr getLeft() {
		return left;
	}

	public FieldExpr getRight() {
		return right;
	}

	public Operator getOperator() {
		return operator;
	}

	@Override
	public Object accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
