/*
 * Relation kinds, each of which builds an OptionFilter for a given field name. OWN is the only
 * constant; it produces a filter that matches the field when it is null or equal to the current
 * value.
 */
package net.solvevex.plum.interaction.input.annotation.relation;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.ConditionBuilder;
import net.solvevex.plum.domain.repository.search.condition.Conditions;
import net.solvevex.plum.interaction.input.annotation.common.OptionFilter;

public enum RelationType {
    OWN {
        @Override
        public OptionFilter getOptionFilter(String self) {
            return new OptionFilter() {
                @Override
                public Condition createCondition(Object fieldValue) {
                    ConditionBuilder builder = new ConditionBuilder();
                    // The builder gets "self equals null" and then "self equals fieldValue"
                    // through or. The (Object) cast on null picks the Object overload of equals.
                    // With self "owner" and value u1, the condition covers owner null or owner u1.
                    builder.and(Conditions.equals(self, (Object) null))
                            .or(Conditions.equals(self, fieldValue));
                    return builder.getCondition();
                }
            };
        }
    };

    /**
     * Every constant must implement this; self is the name of the field being compared.
     */
    public abstract OptionFilter getOptionFilter(String self);
}
