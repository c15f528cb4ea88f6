/*
 * String matching, evaluated in memory or handed to a Visitor. Each constant links to its
 * GenericOperator and overrides _operate; operate casts both arguments to String and calls it, and
 * accept routes to Visitor.visit(StringOperator, Condition).
 */
package net.solvevex.plum.domain.repository.search.operator;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public enum StringOperator implements Operator {


    LIKE(GenericOperator.LIKE) {
        @Override
        Boolean _operate(String o1, String o2) {
            // Each % becomes the regex .*; every other character keeps its regular-expression
            // meaning, and the assignment changes only the local parameter.
            o2 = o2.replaceAll("%", ".*");
            // matches must cover all of o1 and is case-sensitive: pattern "Jo%" becomes "Jo.*",
            // which accepts "John" but not "john" or "AJo". A null o1 or o2 throws
            // NullPointerException.
            return o1.matches(o2);
        }
    },


    /**
     * 等于
     */
    EQUAL(GenericOperator.EQUAL) {
        @Override
        Boolean _operate(String o1, String o2) {
            // Ignores case, so "abc" equals "ABC"; a null o1 throws NullPointerException, while a
            // null o2 gives false.
            return o1.equalsIgnoreCase(o2);
        }
    },
    /**
     * 不等于
     */
    NOT_EQUAL(GenericOperator.NOT_EQUAL) {
        @Override
        Boolean _operate(String o1, String o2) {
            // Also ignores case: "abc" against "ABC" gives false.
            return !o1.equalsIgnoreCase(o2);
        }
    };


    /**
     * Type-neutral form of this operator, set once per constant.
     */
    private GenericOperator genericOperator;

    StringOperator(GenericOperator genericOperator) {
        this.genericOperator = genericOperator;
    }

    @Override
    public GenericOperator getGenericOperator() {
        return genericOperator;
    }


    abstract Boolean _operate(final String o1, final String o2);

    /**
     * 对内存value进行操作
     *
     * @param o1
     * @param o2
     * @return
     */
    @Override
    public Boolean operate(final Object o1, final Object o2) {
        // A non-String argument throws ClassCastException; null passes the cast.
        return _operate((String) o1, (String) o2);
    }

    @Override
    public Object accept(Visitor visitor, Condition condition) {
        // Binds to the StringOperator overload of Visitor.visit.
        return visitor.visit(this, condition);
    }
}
