/*
 * Equality tests on Boolean values, in memory or through a Visitor. Each constant carries its
 * GenericOperator counterpart and its own localOperate body; operate casts both arguments to
 * Boolean and delegates to that body, while accept passes the constant to
 * Visitor.visit(BooleanOperator, Condition).
 */
package net.solvevex.plum.domain.repository.search.operator;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum BooleanOperator implements Operator {


    /**
     * 等于
     */
    EQUAL(GenericOperator.EQUAL) {
        @Override
        Boolean localOperate(Boolean o1, Boolean o2) {
            return o1 == o2;
        }
    },
    /**
     * 不等于
     */
    NOT_EQUAL(GenericOperator.NOT_EQUAL) {
        @Override
        Boolean localOperate(Boolean o1, Boolean o2) {
            return o1 != o2;
        }
    };


    /**
     * Type-neutral form of this operator, set once per constant in the constructor.
     */
    private GenericOperator genericOperator;

    BooleanOperator(GenericOperator genericOperator) {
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
        // A non-Boolean argument throws ClassCastException here; null passes the cast and reaches
        // localOperate.
        return localOperate((Boolean) o1, (Boolean) o2);
    }

    @Override
    public Object accept(Visitor visitor, Condition condition) {
        // Binds to the BooleanOperator overload of Visitor.visit.
        return visitor.visit(this, condition);
    }
}
