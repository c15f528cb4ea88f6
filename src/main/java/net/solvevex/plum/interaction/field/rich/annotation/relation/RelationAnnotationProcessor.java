/*
 * Applies a Relation annotation to an EntityField by setting the option filter its type builds
 * from the owner name and, when one is given, the index field name.
 */
package net.solvevex.plum.interaction.field.rich.annotation.relation;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.field.rich.annotation.common.OptionFilter;
import net.solvevex.plum.interaction.rich.field.EntityField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class RelationAnnotationProcessor implements AnnotationProcessor<Relation> {

    @Override
    public Class<Relation> getAnnotationClass() {
        return Relation.class;
    }

    @Override
    public void process(RichField field, Relation annotation) {
        EntityField entityField = (EntityField) field;
        // Sets the filter on every call, unlike Option, which sets one only when filterClass is
        // not void.class.
        OptionFilter filter = annotation.type().getOptionFilter(annotation.owner());
        entityField.setOptionFilter(filter);

        // An empty index, which is the default, leaves the index field name unset.
        if (!annotation.index().isEmpty()) {
            entityField.setIndexFieldName(annotation.index());
        }
    }
}
