package net.solvevex.plum.domain.repository.search.operator;

/**
 * Type-neutral kind of an operation. Each typed operator enum maps its constants onto one of
 * these.
 */
public enum GenericOperator {
    /**
     * 小于
     */
    LESS_THAN,
    /**
     * 小于等于
     */
    LESS_THAN_OR_EQUAL,
    /**
     * 等于
     */
    EQUAL,
    /**
     * 不等于
     */
    NOT_EQUAL,
    /**
     * 大于
     */
    GREATER_THAN,
    /**
     * 大于等于
     */
    GREATER_THAN_OR_EQUAL,
    /**
     * 在集合中匹配
     */
    IN,
    /**
     * 不在集合中匹配
     */
    NOT_IN,
    /**
     * 逻辑与
     */
    AND,
    /**
     * 逻辑或
     */
    OR,
    /**
     * like操作（通配符 %）
     */
    LIKE
}
