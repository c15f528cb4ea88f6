/*
 * Defines what a store of entities offers: adding, replacing, merging, removing, listing, lookup
 * by id, and filtering by a Condition into another Collection.
 */
package net.solvevex.plum.repository.biz.interafce;

import java.io.Serializable;
import java.util.List;

import net.solvevex.common.collection.Browsable;
import net.solvevex.plum.domain.repository.search.condition.Condition;

public interface Collection<T> extends Browsable<T> {

	void add(T entity);

	void update(T entity);

	T merge(T detachedEntity);

	void remove(T entity);

	List<T> getAll();

	T get(Serializable id);

	Serializable getId(T t);

	Collection<T> find(Condition condition);

}
