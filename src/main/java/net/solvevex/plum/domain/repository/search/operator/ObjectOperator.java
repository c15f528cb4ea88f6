/*
 * Equality on arbitrary objects through the left operand's equals, evaluated in memory or handed
 * to a Visitor. Each constant links to its GenericOperator and overrides _operate, which operate
 * calls without casting; accept routes to Visitor.visit(ObjectOperator, Condition).
 */
package net.solvevex.plum.domain.repository.search.operator;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum ObjectOperator implements Operator {


    EQUAL(GenericOperator.EQUAL) {
        @Override
        Boolean _operate(Object o1, Object o2) {
            // o1 must not be null, or NullPointerException is thrown; the result follows o1's own
            // equals, so mixed types such as 5 and 5L are unequal for the standard box classes.
            return o1.equals(o2);
        }
    },
    NOT_EQUAL(GenericOperator.NOT_EQUAL) {
        @Override
        Boolean _operate(Object o1, Object o2) {
            // Same null rule as EQUAL: a null o1 throws NullPointerException.
            return !o1.equals(o2);
        }
    };


    /**
     * Type-neutral form of this operator, set once per constant.
     */
    private GenericOperator genericOperator;

    ObjectOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean _operate(final Object o1, final Object o2);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Object o1, final Object o2) {
        // No cast is needed, so any object pair reaches _operate.
        return _operate(o1, o2);
    }

    @Override
    public Object accept(Visitor visitor, Condition condition) {
        return visitor.visit(this, condition);
    }
}
