package net.solvevex.plum.interaction.field.rich.annotation.common;

import net.solvevex.plum.domain.repository.search.condition.Condition;

/**
 * 选项筛选器
 *
 * @see Option
 *
 * @param <T> 域值（外键值）的类型
 */
public interface OptionFilter<T> {

    /**
     * Given the field's current value, returns the condition that limits which options can be
     * selected.
     */
    public Condition createCondition(T fieldValue);
}
