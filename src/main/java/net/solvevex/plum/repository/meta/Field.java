package net.solvevex.plum.repository.meta;

/**
 * Meta data of one field of an entity class.
 */
public class Field {
	private String name;
	private Class type;
	private java.lang.reflect.Field field;

	public Field(String name, Class type, java.lang.reflect.Field field) {
		this.name = name;
		this.type = type;
		this.field = field;
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}
}
