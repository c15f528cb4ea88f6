/*
 * Exposes one Hibernate-mapped entity class as a queryable collection. All three constructors go
 * through init, which reads the identifier name and type from the session factory's metadata. It
 * also turns an optional condition and sort list into a criterion, join aliases and orders, and
 * keeps them in fields. Each query method rebuilds a Criteria from those fields on the session
 * bound to the current context, so the object holds no session between calls. Writes go straight
 * to that session, and find returns a new, narrower collection instead of changing this one.
 */
package net.solvevex.plum.hibernate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.solvevex.common.nodelocator.CollectionNode;
import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.annotation.type.RichEntity;
import net.solvevex.plum.repository.biz.interafce.Collection;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

public class HibernateCollection<T> implements Collection<T>, CollectionNode {

    private SessionFactory sessionFactory;
    private Class<T> clazz;
    private String idFieldName;
    private Type idType;
    /**
     * Criterion and aliases stay null when no condition was given, and orders stays null when no
     * sorts were given; getCriteria skips whichever is null.
     */
    private Criterion criterion;
    private Set<String> aliases;
    private List<Order> orders;
    /**
     * Maps the type variable name T to the entity class, so the element type can be resolved at
     * runtime through getActualGenericTypeVariables.
     */
    private Map<String, Class> genericTypes = new HashMap<String, Class>();

    public HibernateCollection(SessionFactory sessionFactory, Class<T> clazz) {
        init(sessionFactory, clazz, null, null);
    }

    public HibernateCollection(SessionFactory sessionFactory, Class<T> clazz, Condition condition) {
        init(sessionFactory, clazz, condition, null);
    }

    public HibernateCollection(SessionFactory sessionFactory, Class<T> clazz, Condition condition, List<Sort> sorts) {
        init(sessionFactory, clazz, condition, sorts);
    }

    private void init(SessionFactory sessionFactory, Class<T> clazz, Condition condition, List<Sort> sorts) {
        this.sessionFactory = sessionFactory;
        this.clazz = clazz;
        genericTypes.put("T", clazz);


        // The class must be a mapped entity. Its identifier name and type are read once here and
        // reused by getId and getChildNode.
        ClassMetadata classMetaData = sessionFactory.getClassMetadata(clazz);
        idFieldName = classMetaData.getIdentifierPropertyName();
        idType = classMetaData.getIdentifierType();

        if(condition != null) {
            // Criterion and aliases come from the same build result, so every association path the
            // criterion refers to gets a matching alias in getCriteria.
            BuildResult buildResult = HibernateCriterionBuilder.build(condition);
            criterion = buildResult.getCriterion();
            aliases = buildResult.getAliases();
        }

        if(sorts != null) {
            orders = OrderBuilder.build(sorts);
        }
    }

    protected Session getSession() {
        return sessionFactory.getCurrentSession();
    }

    public Map<String, Class> getActualGenericTypeVariables() {
        return genericTypes;
    }

    public long size() {
        // Orders are left off because they do not change a row count. The rowCount projection
        // makes uniqueResult return the count as a Long.
        return (Long) getCriteria(false).setProjection(Projections.rowCount()).uniqueResult();
    }

    public List<T> getAll() {
        if (criterion != null) {
            return (List<T>) getCriteria(true).list();
        } else {
            return (List<T>) getCriteria(true).list();
        }
    }

    /**
     * A fresh Criteria is built on every call, so paging limits set on one query never carry over
     * to the next.
     */
    private Criteria getCriteria(boolean withOrders) {
        Criteria criteria = getSession().createCriteria(clazz);

        if (aliases != null) {
            for(String alias : aliases) {
                // Each association path is joined under an alias equal to the path itself, so
                // conditions written with that path resolve through the join.
                criteria.createAlias(alias, alias);
            }
        }

        if (criterion != null) {
            criteria.add(criterion);
        }

        if(withOrders && orders!=null) {
            for(Order order : orders) {
                criteria.addOrder(order);
            }
        }

        return criteria;
    }

    public T get(Serializable id) {
        return getSession().get(clazz, id);
    }

    public Serializable getId(T t) {
        try {
            // Reads the identifier through its bean getter, using the name taken from metadata;
            // any reflection failure is rethrown unchecked.
            return (Serializable) PropertyUtils.getProperty(t, idFieldName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public List<T> getByPage(int pageSize, int pageIndex) {
        Criteria criteria = getCriteria(true);
        // Page indexes are zero-based: pageSize 20 and pageIndex 2 skip 40 rows and return rows 41
        // to 60, in the orders given at construction.
        criteria.setFirstResult(pageSize*pageIndex);
        criteria.setMaxResults(pageSize);
        return criteria.list();
    }

    @Interaction
    @Override
    public void add(@RichEntity(inputMethod=InputMethod.KEYIN) T entity) {
        getSession().persist(entity);
    }

    @Override
    public void update(T newEntity) {
        Session s = getSession();
        s.update(newEntity);
    }
    
    @Override
    public T merge(T entity) {
    	Session s = getSession();
    	// Returns the managed instance that Hibernate's merge produces; callers should continue
    	// with that result rather than the argument.
    	return (T) s.merge(entity);
    }

    @Interaction
    @Override
    public void remove(T entity) {
        getSession().delete(entity);
    }

    @Override
    public Collection<T> find(Condition condition) {
        // The new collection uses only the given condition; this collection's own condition and
        // sorts are not carried over.
        return new HibernateCollection<T>(sessionFactory, clazz, condition);
    }

    @Override
    public Object getChildNode(String name) {
        // The child name arrives as text and is converted to the identifier's type: "42" becomes
        // Long 42. A non-numeric name makes parseLong throw NumberFormatException, and identifier
        // types other than long and string are rejected.
        if(idType instanceof LongType) {
            Long longId = Long.parseLong(name);
            return get(longId);
        } else if(idType instanceof StringType) {
            return get(name);
        } else {
            throw new RuntimeException("ID type not support:" + idType.getName());
        }
    }
}
