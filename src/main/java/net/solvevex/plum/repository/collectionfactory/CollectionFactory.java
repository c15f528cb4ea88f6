/*
 * Builds Collection instances for an entity class: unfiltered, restricted by a Condition, or
 * restricted and ordered by a list of Sort entries.
 */
package net.solvevex.plum.repository.collectionfactory;

import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.repository.biz.interafce.Collection;

public interface CollectionFactory<T> {

	Collection<T> create(Class<T> clazz);

	Collection<T> create(Class<T> clazz, Condition condition);

	Collection<T> create(Class<T> clazz, Condition condition, List<Sort> sorts);

}
