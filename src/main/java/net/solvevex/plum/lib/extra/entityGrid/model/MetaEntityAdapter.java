/*
 * Wraps each repository field in a MetaFieldAdapter, keeping the repository's field order. Calls
 * for the name, class, new instance and id go straight to the wrapped meta.
 */
package net.solvevex.plum.lib.extra.entityGrid.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a repository entity meta to the entity grid. The field list is taken once, at
 * construction.
 */
public class MetaEntityAdapter<T> implements Entity<T> {
    private net.solvevex.plum.repository.meta.Entity<T> adaptee;
    /**
     * Filled once by the constructor; getFieldSize and getField index into this list, so index i
     * is the i-th repository field.
     */
    private List<Field> fields = new ArrayList<Field>();

    public MetaEntityAdapter(net.solvevex.plum.repository.meta.Entity<T> entity) {
        adaptee = entity;
        for (net.solvevex.plum.repository.meta.Field field : entity.getFields()) {
            fields.add(new MetaFieldAdapter(field));
        }
    }

    @Override
    public String getName() {
        return adaptee.getName();
    }

    @Override
    public Class getEntityClass() {
        return adaptee.getEntityClass();
    }

    @Override
    public T createNewInstance() {
        return adaptee.getNewInstance();
    }

    @Override
    public Serializable getId(Object entity) {
        return adaptee.getId(entity);
    }

    @Override
    public List<Field> getFields() {
        // The list itself is returned, so a caller's changes reach getFieldSize and getField.
        return fields;
    }

    @Override
    public int getFieldSize() {
        return fields.size();
    }

    @Override
    public Field getField(int index) {
        return fields.get(index);
    }
}
