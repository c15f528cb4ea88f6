/*
 * Contract for storing and retrieving untyped objects: listing by class, fetching by position, and
 * saving, updating, copying and deleting.
 */
package net.solvevex.plum.domain.repository;

import java.util.List;

public interface BigRepository {

    List list(Class clazz);

    Object getByIndex(final Class clazz, final int index);


    void save(Object t);

    void update(Object t);


    Object getCopy(final Object copy);


    void delete(Object t);
}
