/*
 * Handles @Relation on an entity input. The relation type builds an option filter keyed on the
 * owner field name, and a non-empty index value becomes the input's index field name.
 */
package net.solvevex.plum.interaction.input.annotation.relation;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.annotation.common.OptionFilter;

public class RelationAnnotationProcessor implements AnnotationProcessor<Relation> {
    @Override
    public Class<Relation> getAnnotationClass() {
        return Relation.class;
    }

    @Override
    public void process(Input field, Relation annotation) {
        EntityInput entityField = (EntityInput) field;

        // Unlike @Option, this sets a filter on every call, because the relation type is required
        // and the owner always has a value.
        OptionFilter filter = annotation.type().getOptionFilter(annotation.owner());
        entityField.setOptionFilter(filter);

        if (!annotation.index().isEmpty()) {
            entityField.setIndexFieldName(annotation.index());
        }
    }
}
