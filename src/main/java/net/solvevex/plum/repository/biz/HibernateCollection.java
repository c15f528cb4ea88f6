/*
 * Exposes every row of one mapped entity class as a collection, reading and writing through the
 * session factory's current session. Each method fetches that session anew, so a session must
 * already be bound to the current context before any call. find hands the same factory, class and
 * condition to a separate filtered collection type.
 */
package net.solvevex.plum.repository.biz;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.repository.biz.interafce.Collection;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Projections;

public class HibernateCollection<T> implements Collection<T> {
    private SessionFactory sessionFactory;
    /**
     * Entity class used by every query here; also reported as the type bound to T.
     */
    private Class<T> clazz;

    public HibernateCollection(SessionFactory sessionFactory, Class<T> clazz) {
        this.sessionFactory = sessionFactory;
        this.clazz = clazz;
    }

    protected Session getSession() {
        return sessionFactory.getCurrentSession();
    }

    @Override
    public Map<String, Class> getActualGenericTypeVariables() {
        // Maps the type variable name to the runtime class, which erasure would otherwise hide.
        return Collections.<String, Class>singletonMap("T", clazz);
    }

    @Override
    public long size() {
        // Runs a count projection instead of loading the rows; the single Long result is unboxed.
        return (Long) getSession().createCriteria(this.clazz)
                .setProjection(Projections.rowCount()).
                        uniqueResult();
    }

    @Override
    public List<T> getAll() {
        return getSession().createCriteria(this.clazz).list();
    }

    @Override
    public T get(Serializable id) {
        // Returns null when no row has this id.
        return getSession().get(this.clazz, id);
    }

    @Override
    public List<T> getByPage(int pageSize, int pageNumber) {
        Criteria criteria = getSession().createCriteria(this.clazz);
        // Page numbers start at 0, as Browsable says: pageSize 20, pageNumber 2 skips 40 rows and
        // returns rows 41-60.
        criteria.setFirstResult(pageSize * pageNumber);
        // The last page may hold fewer than pageSize rows; a page past the end gives an empty
        // list.
        criteria.setMaxResults(pageSize);
        return criteria.list();
    }

    @Override
    public void add(T entity) {
        // The insert may be deferred until the session flushes.
        getSession().save(entity);
    }

    @Override
    public void update(T newEntity) {
        getSession().update(newEntity);
    }

    @Override
    public T merge(T detachedEntity) {
        // Copies the detached state onto a managed instance and returns that instance; the
        // argument itself stays detached.
        return (T) getSession().merge(detachedEntity);
    }

    @Override
    public Serializable getId(T t) {
        // Reads the identifier through the factory's persistence unit utilities, not through the
        // current session.
        return (Serializable) sessionFactory.getPersistenceUnitUtil().getIdentifier(t);
    }

    @Override
    public void remove(T entity) {
        getSession().delete(entity);
    }

    @Override
    public Collection<T> find(Condition condition) {
        // Builds a new filtered view instead of running a query now; it shares this factory and
        // class.
        return new net.solvevex.plum.hibernate.HibernateCollection<T>(sessionFactory, clazz, condition);
    }

}
