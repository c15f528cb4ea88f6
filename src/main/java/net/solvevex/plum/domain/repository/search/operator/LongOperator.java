/*
 * Comparisons on Long values, evaluated in memory or handed to a Visitor. Each constant links to
 * its GenericOperator and overrides localOperate; operate casts both arguments to Long and calls
 * it, and accept routes to Visitor.visit(LongOperator, Condition).
 */
package net.solvevex.plum.domain.repository.search.operator;

import java.util.Objects;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum LongOperator implements Operator {



    /**
     * 小于
     */
    LESS_THAN(GenericOperator.LESS_THAN) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            // Both Longs are unboxed, so a null on either side throws NullPointerException.
            return o1 < o2;
        }
    },
    /**
     * 小于等于
     */
    LESS_THAN_OR_EQUAL(GenericOperator.LESS_THAN_OR_EQUAL) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            return o1 <= o2;
        }
    },
    /**
     * 等于
     */
    EQUAL(GenericOperator.EQUAL) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            // Value comparison that tolerates null: two nulls give true, one null gives false, and
            // two Long boxes holding 5000 are equal.
            return Objects.equals(o1, o2);
        }
    },
    /**
     * 不等于
     */
    NOT_EQUAL(GenericOperator.NOT_EQUAL) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            // Negation of the null-safe value test: null against 5L gives true.
            return !Objects.equals(o1, o2);
        }
    },
    /**
     * 大于
     */
    GREATER_THAN(GenericOperator.GREATER_THAN) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            return o1 > o2;
        }
    },
    /**
     * 大于等于
     */
    GREATER_THAN_OR_EQUAL(GenericOperator.GREATER_THAN_OR_EQUAL) {
        @Override
        Boolean localOperate(Long o1, Long o2) {
            // Inclusive: 9L against 9L gives true.
            return o1 >= o2;
        }
    };


    /**
     * Type-neutral form of this operator, set once per constant.
     */
    private GenericOperator genericOperator;

    LongOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean localOperate(final Long o1, final Long o2);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Object o1, final Object o2) {
        // Integer arguments throw ClassCastException rather than widen: operate(5L, 5) fails on
        // the second cast. Null passes the cast.
        return localOperate((Long) o1, (Long) o2);
    }

    @Override
    public Object accept(Visitor visitor, Condition condition) {
        // Binds to the LongOperator overload of Visitor.visit.
        return visitor.visit(this, condition);
    }
}
