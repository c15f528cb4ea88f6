/*
 * Builds a Sort from an Order annotation and stores it on the field, which is cast to EntityField
 * and so fails for any other field type.
 */
package net.solvevex.plum.interaction.field.rich.annotation.common;

import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.rich.field.EntityField;
import net.solvevex.plum.interaction.rich.field.RichField;

public class OrderAnnotationProcessor implements AnnotationProcessor<Order> {

    @Override
    public Class<Order> getAnnotationClass() {
        return Order.class;
    }

    @Override
    public void process(RichField field, Order annotation) {
        EntityField entityField = (EntityField) field;
        // An empty field name sets nothing; for example, field="name" with the default direction
        // gives Sort("name", ASCENDING).
        if (!annotation.field().isEmpty()) {
            Sort sort = new Sort(annotation.field(), annotation.direction());
            entityField.setSort(sort);
        }
    }
}
