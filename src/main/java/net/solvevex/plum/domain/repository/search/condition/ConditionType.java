package net.solvevex.plum.domain.repository.search.condition;

/**
 * Filter 条件类型
 * <p/>
 */
public enum ConditionType {
    /**
     * 字段与常数比较
     */
    FIELD_CONSTANT,
    /**
     * 字段间比较
     */
    FIELD_FIELD,
}
