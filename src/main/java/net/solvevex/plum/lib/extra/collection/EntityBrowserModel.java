package net.solvevex.plum.lib.extra.collection;

import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowserModelImpl;
import net.solvevex.plum.repository.biz.interafce.Collection;

/**
 * Object browser model over a repository Collection; its view, EntityBrowser, matches the
 * selection by id.
 */
public class EntityBrowserModel<T> extends ObjectBrowserModelImpl<T> {
    public EntityBrowserModel(Collection<T> collection) {
        super(collection);
    }
}
