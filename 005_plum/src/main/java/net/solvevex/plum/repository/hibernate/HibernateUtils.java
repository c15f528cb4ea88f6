package net.solvevex.plum.repository.hibernate;

import net.solvevex.plum.repository.biz.HibernateCollection;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.meta.EntityMetaBuilder;

import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;

public class HibernateUtils {
    @SuppressWarnings("unchecked")
    public static void registerEntityClasses(Repository repo, SessionFactory sessionFactory) {
        // Each class mapped in the factory is registered with its metadata and a collection backed
        // by the same factory.
        for (ClassMetadata cm : sessionFactory.getAllClassMetadata().values()) {
            register(repo, cm.getMappedClass(), sessionFactory);
        }

    }

    private static void register(Repository repo, Class clazz, SessionFactory sessionFactory) {
        // clazz is raw here, so the collection's element type is not checked at compile time.
        Collection collection = new HibernateCollection(sessionFactory, clazz);
        EntityMetaBuilder emb = new EntityMetaBuilder(clazz);
        repo.register(emb.build(), collection);
    }
}
