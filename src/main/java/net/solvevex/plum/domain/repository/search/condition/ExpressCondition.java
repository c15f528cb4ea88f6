/*
 * Joins two conditions into a tree node whose value is the operator applied to both child values,
 * worked out again on each getValue call.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.LogicOperator;

public class ExpressCondition extends Condition {
    Condition o1;
    Condition o2;
    LogicOperator operator;

    public ExpressCondition(Condition c1, Condition c2, LogicOperator operator) {
        this.o1 = c1;
        this.o2 = c2;
        this.operator = operator;
    }

    @Override
    public Object getValue() {
        // Both children are evaluated before the operator runs, so nested nodes resolve from the
        // leaves up.
        return operator.operate(o1.getValue(), o2.getValue());
    }

    @Override
    public String toString() {
        // Each node adds its own parentheses, so nesting prints as ((x op y) op z).
        String template = "(%s %s %s)";
        return String.format(template, o1, this.operator, o2);
    }
}
