/*
 * Registry keyed by entity class that pairs each registered class with its metadata and a
 * CollectionFactory, and maps the metadata's name back to the class. Collections are not kept:
 * each getCollection call asks the factory to create one, optionally filtered and sorted. As a
 * navigation node it turns a child name into the collection of the class registered under that
 * name.
 */
package net.solvevex.plum.repository.biz.interafce;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.solvevex.common.nodelocator.CollectionNode;
import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.util.StringUtils;

public class Repository implements CollectionNode {
	private Map<Class, CollectionFactory> collectionFactoryMap = new HashMap<Class, CollectionFactory>();
	private Map<Class, Entity> entityMetaMap = new HashMap<Class, Entity>();
	private Map<String, Class> aliasMap = new HashMap<String, Class>();

	// 注册CollectionFactory
	public void register(Entity entityMeta, CollectionFactory collectionFactory) {
		// Registering the same class again replaces its factory, its metadata and its name entry.
		collectionFactoryMap.put(entityMeta.getEntityClass(), collectionFactory);
		entityMetaMap.put(entityMeta.getEntityClass(), entityMeta);
		aliasMap.put(entityMeta.getName(), entityMeta.getEntityClass());
	}

	// 获得CollectionFactory
	public <T> CollectionFactory<T> getCollectionFactory(Class<T> clazz) {
		return collectionFactoryMap.get(clazz);
	}

	// 获得Collection
	public <T> Collection<T> getCollection(Class<T> clazz) {
		// The class must have been registered first, or there is no factory to create from.
		return getCollectionFactory(clazz).create(clazz);
	}

	public <T> Collection<T> getCollection(Class<T> clazz, Condition condition) {
		return getCollectionFactory(clazz).create(clazz, condition);
	}

	public <T> Collection<T> getCollection(Class<T> clazz, Condition condition, List<Sort> sorts) {
		return getCollectionFactory(clazz).create(clazz, condition, sorts);
	}

	// 获得所有注册的类
	public Set<Class> getEntityClasses() {
		return entityMetaMap.keySet();
	}

	// 查找定义
	public Entity getEntityMeta(Class clazz) {
		Entity entityMeta = entityMetaMap.get(clazz);
		if (entityMeta == null) {
			throw new RuntimeException("class " + clazz.getSimpleName() + " do not registered.");
		}
		return entityMeta;
	}

	// 检测指定类是否被注册
	public boolean contains(Class clazz) {
		return collectionFactoryMap.containsKey(clazz);
	}

	@Override
	public Object getChildNode(String name) {
		// Names default to the simple class name, so a child name such as user becomes User before
		// lookup.
		String alias = StringUtils.upperFirstLetter(name);
		Class clazz = aliasMap.get(alias);
		return getCollection(clazz);
	}

}
