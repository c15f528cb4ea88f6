/*
 * AND and OR over Boolean results, evaluated in memory or handed to a Visitor. Each constant links
 * to its GenericOperator and overrides localOperate; operate casts both arguments to Boolean, and
 * accept hands the condition to the visitor as a LogicalCondition.
 */
package net.solvevex.plum.domain.repository.search.operator;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.LogicalCondition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum LogicalOperator implements Operator {


    /**
     * 逻辑与
     */
    AND(GenericOperator.AND) {
        @Override
        Boolean localOperate(final Boolean o1, final Boolean o2) {
            // Short-circuits on unboxing: when o1 is false, o2 is never unboxed, so a null o2 is
            // then tolerated; a null o1 throws NullPointerException.
            return o1 && o2;
        }
    },
    /**
     * 逻辑或
     */
    OR(GenericOperator.OR) {
        @Override
        Boolean localOperate(final Boolean o1, final Boolean o2) {
            // When o1 is true, o2 is not unboxed and may be null.
            return o1 || o2;
        }


    };


    /**
     * Type-neutral form of this operator, set once per constant.
     */
    private GenericOperator genericOperator;

    LogicalOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean localOperate(final Boolean o1, final Boolean o2);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Object o1, final Object o2) {
        // Non-Boolean arguments throw ClassCastException; null passes the cast.
        return localOperate((Boolean) o1, (Boolean) o2);
    }

    @Override
    public Object accept(Visitor visitor, Condition condition) {
        // The condition must be a LogicalCondition, or the cast throws ClassCastException before
        // the visitor runs.
        return visitor.visit(this, (LogicalCondition) condition);
    }
}
