/*
 * A search condition leaf: a field on the left, a constant on the right, and the operator between
 * them. It has no setters, so all three are fixed when it is built. accept hands this typed object
 * to the visitor's matching visit overload and returns whatever the visitor produces.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.Operator;
import net.solvevex.plum.domain.repository.search.value.ConstantExpr;
import net.solvevex.plum.domain.repository.search.value.FieldExpr;

/**
 * Compares a field with a constant.
 */
public class FieldConstantCondition extends Condition {
	private FieldExpr left;
	private ConstantExpr right;
	private Operator operator;

	public FieldConstantCondition(FieldExpr left, ConstantExpr right, Operator operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public FieldExpr getLeft() {
		return left;
	}

	public ConstantExpr getRight() {
		return right;
	}

	public Operator getOperator() {
		return operator;
	}

	/**
	 * Double dispatch: the overload is picked by this static type, so each visitor must define a
	 * visit for FieldConstantCondition.
	 */
	@Override
	public Object accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
