/*
 * Presents a repository meta Field as the grid model's Field by passing its name and type straight
 * through to the wrapped object.
 */
package net.solvevex.plum.lib.extra.entityGrid.model;

public class MetaFieldAdapter implements Field {
    private net.solvevex.plum.repository.meta.Field adaptee;

    public MetaFieldAdapter(net.solvevex.plum.repository.meta.Field field) {
        adaptee = field;
    }

    @Override
    public String getName() {
        return adaptee.getName();
    }

    @Override
    public Class getType() {
        return adaptee.getType();
    }
}
