/*
 * Describes a mapped entity class: its name, its fields and which property is the id. It uses that
 * description to create instances and to read, write or compare ids through bean properties. The
 * name defaults to the simple class name, and the id field name must be set before getId, setId or
 * idEquals are used.
 */
package net.solvevex.plum.repository.meta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

public class Entity<T> {

	private Class entityClass;
	private String name;
	private List<Field> fields;
	private String idFieldName;
	private Class idFieldClass;

	public Entity(Class entityClass) {
		this.entityClass = entityClass;
		this.name = entityClass.getSimpleName();
		this.fields = new ArrayList<Field>();
	}

	public T getNewInstance() {
		try {
			// Needs a no-argument constructor the caller can reach; failures are rethrown
			// unchecked.
			return (T) entityClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void addField(Field field) {
		fields.add(field);
	}

	public String getName() {
		return name;
	}

	public Class getEntityClass() {
		return entityClass;
	}

	public List<Field> getFields() {
		return fields;
	}

	public String getIdFieldName() {
		return idFieldName;
	}

	public void setIdFieldName(String idFieldName) {
		this.idFieldName = idFieldName;
	}

	public Class getIdFieldClass() {
		return idFieldClass;
	}

	public void setIdFieldClass(Class idFieldClass) {
		this.idFieldClass = idFieldClass;
	}

	public void setEntityClass(Class entityClass) {
		this.entityClass = entityClass;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFields(List<Field> fields) {
		this.fields = fields;
	}

	public Serializable getId(Object obj) {
		try {
			return (Serializable) PropertyUtils.getProperty(obj, idFieldName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setId(Object entity, Serializable id) {
		try {
			PropertyUtils.setProperty(entity, this.idFieldName, id);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean idEquals(Object obj1, Object obj2) {
		if (obj1 == null || obj2 == null) {
			return false;
		}
		// Comparing text lets ids of different types match: a Long 5 and a String "5" both give
		// "5".
		String s1 = getId(obj1).toString();
		String s2 = getId(obj2).toString();
		return s1.equals(s2);
	}

}
