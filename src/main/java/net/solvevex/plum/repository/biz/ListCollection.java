/*
 * Adapts a caller-supplied List into a Collection and finds elements by reading the named id
 * property through bean introspection. Lookups scan the list in order and compare ids with equals,
 * and update, merge and remove each find the stored element by the id of the given entity first.
 * The list is held rather than copied, so changes made here or by the caller show in both.
 */
package net.solvevex.plum.repository.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.common.nodelocator.CollectionNode;
import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.repository.biz.interafce.Collection;

import org.apache.commons.beanutils.PropertyUtils;

public class ListCollection<T> implements Collection<T>, CollectionNode {
	private List<T> list;
	private String idFieldName;// 记录id字段的名称

	private Class<T> elementClass;
	/**
	 * Maps the type variable name T to the element class; it is filled once in the constructor.
	 */
	private Map<String, Class> genericTypes = new HashMap<String, Class>();

	public ListCollection(List<T> list, String idFieldName, Class<T> elementClass) {
		this.list = list;
		this.idFieldName = idFieldName;
		this.elementClass = elementClass;
		this.genericTypes.put("T", elementClass);
	}

	public Map<String, Class> getActualGenericTypeVariables() {
		return genericTypes;
	}

	@Override
	public long size() {
		return this.list.size();
	}

	@Override
	public List<T> getAll() {
		return this.list;
	}

	@Override
	public T get(Serializable id) {
		for (T t : list) {
			Serializable id2 = getId(t);
			if (id2.equals(id)) {
				return t;
			}
		}
		return null;
	}

	@Override
	public List<T> getByPage(int pageLength, int pageNumber) {
		List<T> result = new ArrayList<T>();
		// Pages are 0-based: length 10 and page 2 start at index 20. A page past the end gives an
		// empty list.
		int start = pageLength * pageNumber;
		for (int i = start; i < start + pageLength
				&& i < this.size(); i++) {
			result.add(this.list.get(i));
		}
		return result;
	}

	@Override
	public void add(T entity) {
		this.list.add(entity);
	}

	@Override
	public void update(T newEntity) {
		Serializable id = getId(newEntity);
		T old = this.get(id);
		// Removing and re-inserting at the same index keeps the element's position; the entity
		// must already be present by id.
		int index = this.list.indexOf(old);
		this.list.remove(index);
		this.list.add(index, newEntity);
	}

	@Override
	public T merge(T detachedEntity) {
		Serializable id = getId(detachedEntity);
		T old = this.get(id);
		try {
			// Copies the detached entity's readable properties onto the stored instance, so
			// holders of the stored object see the new values.
			PropertyUtils.copyProperties(old, detachedEntity);
			return old;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void remove(T entity) {
		Serializable id = getId(entity);
		T t = this.get(id);
		this.list.remove(t);
	}

	@Override
	public Collection<T> find(Condition condition) {
		throw new RuntimeException("operation not support");
	}

	@Override
	public Serializable getId(T t) {
		try {
			return (Serializable) PropertyUtils.getProperty(t, this.idFieldName);
		} catch (Exception e) {
			throw new RuntimeException("getId() failed.", e);
		}
	}

	@Override
	public Object getChildNode(String name) {//直接委派给get方法
		return this.get(name);
	}

}
