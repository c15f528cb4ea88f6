package net.solvevex.plum.repository.hibernate;

import javax.persistence.metamodel.EntityType;

import net.solvevex.plum.hibernate.HibernateCollectionFactory;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;
import net.solvevex.plum.repository.meta.EntityMetaBuilder;

import org.hibernate.SessionFactory;

public class HibernateUtils {
    @SuppressWarnings("unchecked")
    public static void registerEntityClasses(Repository repo, SessionFactory sessionFactory) {
        // Each class mapped in the factory is registered with its metadata and a collection factory
        // backed by the same factory. getAllClassMetadata throws since Hibernate 5.2.
        for (EntityType<?> et : sessionFactory.getMetamodel().getEntities()) {
            register(repo, et.getJavaType(), sessionFactory);
        }

    }

    private static void register(Repository repo, Class clazz, SessionFactory sessionFactory) {
        // clazz is raw here, so the collection's element type is not checked at compile time.
        CollectionFactory collectionFactory = new HibernateCollectionFactory(sessionFactory);
        EntityMetaBuilder emb = new EntityMetaBuilder(clazz, sessionFactory.getClassMetadata(clazz).getIdentifierPropertyName());
        repo.register(emb.build(), collectionFactory);
    }
}
