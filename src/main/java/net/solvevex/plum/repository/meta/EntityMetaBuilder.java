/*
 * Builds an Entity description by reflection. It first checks that the id property is a field
 * declared on the class and records its type, then adds one Field for every declared field, the id
 * included.
 */
package net.solvevex.plum.repository.meta;

public class EntityMetaBuilder {
	private static final String DEFAULT_ID_FIELD_NAME = "id";
	private Class entityClass;
	private String identifierPropertyName;

	public EntityMetaBuilder(Class entityClass, String identifierPropertyName) {
		this.entityClass = entityClass;
		this.identifierPropertyName = identifierPropertyName;
	}

	public Entity build() {
		Entity metaEntity = new Entity(entityClass);
		metaEntity.setIdFieldName(identifierPropertyName);

		try {
			// Inherited fields are not found here, so the id must be declared on this class
			// itself.
			java.lang.reflect.Field idField = entityClass.getDeclaredField(identifierPropertyName);
			metaEntity.setIdFieldClass(idField.getType());
		} catch (Exception e) {
			throw new RuntimeException("get field error on class: "
					+ entityClass.getCanonicalName(), e);
		}

		for (java.lang.reflect.Field field : this.entityClass.getDeclaredFields()) {
			String name = field.getName();
			Class type = field.getType();
			Field metaField = new Field(name, type, field);
			metaEntity.addField(metaField);
		}

		return metaEntity;
	}

}
