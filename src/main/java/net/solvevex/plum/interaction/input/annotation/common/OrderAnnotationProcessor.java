/*
 * Handles @Order on an entity input by building a Sort from the named field and direction and
 * storing it on the input.
 */
package net.solvevex.plum.interaction.input.annotation.common;

import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.Input;

public class OrderAnnotationProcessor implements AnnotationProcessor<Order> {
    @Override
    public Class<Order> getAnnotationClass() {
        return Order.class;
    }

    @Override
    public void process(Input field, Order annotation) {
        EntityInput entityField = (EntityInput) field;
        // An empty field name leaves the input's sort untouched. The cast above has already run,
        // so a non-entity input still fails.
        if (!annotation.field().isEmpty()) {
            Sort sort = new Sort(annotation.field(), annotation.direction());
            entityField.setSort(sort);
        }
    }
}
