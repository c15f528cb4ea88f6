/*
 * Creates HibernateCollection instances that all share the session factory given at construction.
 * Each create overload maps to the collection constructor with the same arguments and returns a
 * new collection on every call.
 */
package net.solvevex.plum.hibernate;

import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;

import org.hibernate.SessionFactory;

public class HibernateCollectionFactory<T> implements CollectionFactory<T> {

	private SessionFactory sessionFactory;

	public HibernateCollectionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	public Collection<T> create(Class<T> clazz) {
	
		// With no condition and no sorts, the collection covers every row of the class in no
		// defined order.
		return new HibernateCollection<T>(sessionFactory,
																clazz);
	}

	@Override
	public Collection<T> create(Class<T> clazz, Condition condition) {
		return new HibernateCollection<T>(sessionFactory, clazz, condition);
	}
	
	@Override
	public Collection<T> create(Class<T> clazz, Condition condition,
			List<Sort> sorts) {
		return new HibernateCollection<T>(sessionFactory, clazz, condition, sorts);
	}

}
