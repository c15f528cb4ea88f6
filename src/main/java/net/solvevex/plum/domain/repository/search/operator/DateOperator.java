/*
 * Date comparisons over millisecond values, evaluated in memory or handed to a Visitor. Each
 * constant links to its GenericOperator and supplies its own localOperate; operate forwards to it
 * directly, and accept routes to Visitor.visit(DateOperator, Condition).
 */
package net.solvevex.plum.domain.repository.search.operator;

import java.util.Date;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

/**
 * Declared as Operator of Date, so operate takes Date parameters and needs no cast, unlike the raw
 * sibling enums.
 */
public enum DateOperator implements Operator<Date> {

    /**
     * 小于
     */
    LESS_THAN(GenericOperator.LESS_THAN) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            // Both sides are reduced to epoch milliseconds via getTime; a null Date on either side
            // throws NullPointerException. With o1 at 1000 and o2 at 2000, the result is true.
            return o1.getTime() < o2.getTime();
        }
    },
    /**
     * 小于等于
     */
    LESS_THAN_OR_EQUAL(GenericOperator.LESS_THAN_OR_EQUAL) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            return o1.getTime() <= o2.getTime();
        }
    },
    /**
     * 等于
     */
    EQUAL(GenericOperator.EQUAL) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            // Two distinct Date objects at the same millisecond count as equal; precision below a
            // millisecond is not seen.
            return o1.getTime() == o2.getTime();
        }
    },
    /**
     * 不等于
     */
    NOT_EQUAL(GenericOperator.NOT_EQUAL) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            return o1.getTime() != o2.getTime();
        }
    },
    /**
     * 大于
     */
    GREATER_THAN(GenericOperator.GREATER_THAN) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            return o1.getTime() > o2.getTime();
        }
    },
    /**
     * 大于等于
     */
    GREATER_THAN_OR_EQUAL(GenericOperator.GREATER_THAN_OR_EQUAL) {
        @Override
        Boolean localOperate(final Date o1, final Date o2) {
            // Inclusive: o1 at 2000 and o2 at 2000 gives true.
            return o1.getTime() >= o2.getTime();
        }
    };


    /**
     * Type-neutral form of this operator, set once per constant.
     */
    private GenericOperator genericOperator;

    DateOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean localOperate(final Date o1, final Date o2);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Date o1, final Date o2) {
        // Forwards to the constant's own comparison body.
        return localOperate(o1, o2);
    }


    @Override
    public Object accept(Visitor visitor, Condition condition) {
        // Binds to the DateOperator overload of Visitor.visit.
        return visitor.visit(this, condition);
    }
}
