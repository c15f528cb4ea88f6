/*
 * Enumerates relation kinds, each of which builds an OptionFilter whose condition depends on a
 * given owner field name and on the current field value.
 */
package net.solvevex.plum.interaction.field.rich.annotation.relation;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.ConditionBuilder;
import net.solvevex.plum.domain.repository.search.condition.Conditions;
import net.solvevex.plum.interaction.field.rich.annotation.common.OptionFilter;

public enum RelationType {
    /**
     * 只允许选择尚无所属对象、或所属对象为当前域值的选项
     */
    OWN {
        @Override
        public OptionFilter getOptionFilter(final String self) {
            return new OptionFilter() {
                @Override
                public Condition createCondition(Object fieldValue) {
                    ConditionBuilder builder = new ConditionBuilder();
                    // Joins owner-equals-null with owner-equals-fieldValue; with self "owner" and
                    // value 5, options whose owner is null or 5 pass. The (Object) cast picks the
                    // Object overload for the null literal.
                    builder.and(Conditions.equals(self, (Object) null))
                            .or(Conditions.equals(self, fieldValue));
                    return builder.getCondition();
                }
            };
        }
    };

    /**
     * Each constant implements this method; self is the owner field name that
     * RelationAnnotationProcessor passes in from Relation.owner().
     */
    public abstract OptionFilter getOptionFilter(String self);
}
