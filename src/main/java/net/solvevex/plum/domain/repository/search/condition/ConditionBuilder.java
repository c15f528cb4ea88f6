/*
 * Accumulates conditions into one left-nested tree: each and/or call wraps the tree built so far
 * and the new condition in a LogicalCondition, so call order alone sets grouping.
 */
package net.solvevex.plum.domain.repository.search.condition;

import net.solvevex.plum.domain.repository.search.operator.LogicalOperator;

/**
 * 链式构建Filter
 * <p/>
 */
public class ConditionBuilder {
    private Condition condition;


    /**
     * The first call only stores its argument, whichever method is used; and(x).or(y).and(z)
     * yields ((x OR y) AND z).
     */
    public ConditionBuilder and(Condition condition2) {
        if (condition == null) {
            condition = condition2;
        } else {
            condition = new LogicalCondition(condition, condition2, LogicalOperator.AND);
        }
        return this;
    }

    public ConditionBuilder or(Condition condition2) {
        if (condition == null) {
            condition = condition2;
        } else {
            condition = new LogicalCondition(condition, condition2, LogicalOperator.OR);
        }
        return this;
    }


    /**
     * Null until the first and/or call.
     */
    public Condition getCondition() {
        return condition;
    }
}
