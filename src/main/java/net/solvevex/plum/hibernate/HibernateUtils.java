/*
 * Registers every entity in a session factory's JPA metamodel with a repository. For each entity,
 * metadata is built from the class and its identifier property name, then paired with a collection
 * factory over the same session factory.
 */
package net.solvevex.plum.hibernate;

import javax.persistence.metamodel.EntityType;

import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;
import net.solvevex.plum.repository.meta.EntityMetaBuilder;

import org.hibernate.SessionFactory;

public class HibernateUtils {

	public static void registerEntityClasses(Repository repo, SessionFactory sessionFactory) {
		// getAllClassMetadata throws UnsupportedOperationException since Hibernate 5.2.
		for(EntityType<?> et : sessionFactory.getMetamodel().getEntities()) {
			register(repo, et.getJavaType(), sessionFactory);
		}
	}
	
	private static void register(Repository repo, Class clazz, SessionFactory sessionFactory) {
		// A separate factory object is created for each entity, but each one wraps the same
		// session factory.
		CollectionFactory collectionFactory = new HibernateCollectionFactory(sessionFactory);
		String idFieldName = sessionFactory.getClassMetadata(clazz).getIdentifierPropertyName();
		EntityMetaBuilder emb = new EntityMetaBuilder(clazz, idFieldName);
		repo.register(emb.build(), collectionFactory);
	}
	
}
