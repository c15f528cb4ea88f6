/*
 * Root type of search conditions; each subclass must answer a Visitor by implementing accept.
 */
package net.solvevex.plum.domain.repository.search.condition;

/**
 * Filter基础 查询条件
 * <p/>
 */
public abstract class Condition {
    public abstract Object accept(Visitor visitor);
}
