package net.solvevex.plum.lib.extra.entityGrid.model;

/**
 * A field of an entity as the entity grid sees it: the name of the bean property and its type.
 */
public interface Field {
    String getName();

    Class getType();
}
