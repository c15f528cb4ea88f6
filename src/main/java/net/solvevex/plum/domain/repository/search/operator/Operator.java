/*
 * Common shape of the operator enums: a link to the type-neutral GenericOperator, an in-memory
 * test of two values, and a hook that hands the operator and its condition to a Visitor.
 */
package net.solvevex.plum.domain.repository.search.operator;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Visitor;

public interface Operator<T> {

    /**
     * Lets code treat type-specific operators alike, for example the different EQUAL constants
     * share EQUAL.
     */
    GenericOperator getGenericOperator();


    /**
     * 内存中操作单个值
     *
     * @param o1
     * @param o2
     * @return
     */
    Boolean operate(final T o1, final T o2);


    /**
     * Each implementation calls the Visitor overload for its own enum type.
     */
    Object accept(final Visitor visitor, final Condition condition);


}
