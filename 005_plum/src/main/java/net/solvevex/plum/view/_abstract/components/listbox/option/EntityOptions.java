package net.solvevex.plum.view._abstract.components.listbox.option;

import java.util.List;

import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;

public class EntityOptions extends ObjectOptions {
    private Entity entityMeta;

    public EntityOptions(List list, Class entityClass) {
        super(list);
        // Entity metadata is resolved once here from the current repository context and reused by
        // every search.
        Repository repo = RepositoryContextUtils.getRepository();
        entityMeta = repo.getEntityMeta(entityClass);
    }

    /**
     *  Return the index of the first occurrence of the specified element
     *  in this list, or -1 if this list does not contain the element.
     *  Non-null elements are matched by entity id, not by equals;
     *  a null element is looked up with the list's own indexOf.
     *
     * @param o element to search for.
     * @return the index of the first occurrence of the specified element
     *         in this list, or -1 if this list does not contain the element.
     */
    public int indexOf(Object o) {
        if (o == null) {
            // Null never reaches idEquals; the list's own lookup handles it.
            return list.indexOf(o);
        }
        return find(o.getClass(), o);
    }

    private int find(Class clazz, Object o) {
        for (int i = 0; i < list.size(); i++) {
            Object e = get(i);
            // A different instance with the same entity id counts as found; the first such
            // position wins.
            if (entityMeta.idEquals(o, e)) {
                return i;
            }
        }

        return -1;
    }
}
