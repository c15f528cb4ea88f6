package net.solvevex.plum.lib.extra.entityGrid.model;

import java.io.Serializable;
import java.util.List;

/**
 * The entity meta the entity grid works with: one column per field, in field order.
 */
public interface Entity<T> {
    String getName();

    Class getEntityClass();

    T createNewInstance();

    Serializable getId(Object entity);

    List<? extends Field> getFields();

    int getFieldSize();

    Field getField(int index);
}
