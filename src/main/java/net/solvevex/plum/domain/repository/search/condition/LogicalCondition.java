/*
 * A branch node that joins two sub-conditions with a logical operator, so conditions nest into a
 * tree. accept passes only this node to the visitor and does not visit the children, so the
 * visitor must descend through getLeft and getRight itself.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.LogicalOperator;

/**
 * Two conditions joined by AND or OR.
 */
public class LogicalCondition extends Condition {
	private Condition left;
	private Condition right;
	private LogicalOperator operator;

	public LogicalCondition(Condition left, Condition right, LogicalOperator operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public Condition getLeft() {
		return left;
	}

	public Condition getRight() {
		return right;
	}

	public LogicalOperator getOperator() {
		return operator;
	}

	@Override
	public Object accept(Visitor visitor) {
		return visitor.visit(this);
	}
}
