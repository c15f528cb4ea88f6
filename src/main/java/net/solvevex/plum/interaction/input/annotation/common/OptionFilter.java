/*
 * Turns a field's value into a repository search Condition.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import net.solvevex.plum.domain.repository.search.condition.Condition;

public interface OptionFilter<T> {
    Condition createCondition(T fieldValue);
}
