package net.solvevex.plum.lib.extra.entityGrid.model;

import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;

/**
 * Model of the entity grid: the meta of an entity class registered in the repository and its
 * collection, filtered by the condition and ordered by the sorts (both may be null).
 */
public class EntityCollection<T> {
    private Entity<T> meta;
    private Collection<T> collection;

    public EntityCollection(Repository repo, Class<T> cls, Condition condition, List<Sort> sorts) {
        this.meta = new MetaEntityAdapter<T>(repo.getEntityMeta(cls));
        this.collection = repo.getCollection(cls, condition, sorts);
    }

    public Entity<T> getMeta() {
        return meta;
    }

    public Collection<T> getCollection() {
        return collection;
    }
}
