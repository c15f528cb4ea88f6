/*
 * Combines two evaluated condition values into a Boolean result for ExpressCondition.
 */
package net.solvevex.plum.domain.repository.search.operator;

public interface LogicOperator {
    Boolean operate(Object o1, Object o2);
}
