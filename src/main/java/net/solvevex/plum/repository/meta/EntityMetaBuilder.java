package net.solvevex.plum.repository.meta;

public class EntityMetaBuilder {
	private static final String DEFAULT_ID_FIELD_NAME = "id";
	private Class entityClass;
	private String identiferPropertyName;

	public EntityMetaBuilder(Class entityClass, String identiferPropertyName) {
		this.entityClass = entityClass;
		this.identiferPropertyName = identiferPropertyName;
	}

	public Entity build() {
		Entity metaEntity = new Entity(entityClass);
		metaEntity.setIdFieldName(identiferPropertyName);

		try {
			// getDeclaredField sees only this class, so an id declared in a superclass fails the
			// build.
			java.lang.reflect.Field idField = entityClass.getDeclaredField(identiferPropertyName);
			metaEntity.setIdFieldClass(idField.getType());
		} catch (Exception e) {
			throw new RuntimeException("get field error on class: "
					+ entityClass.getCanonicalName(), e);
		}

		// Inherited fields are not listed, while static fields declared here are included.
		for (java.lang.reflect.Field field : this.entityClass.getDeclaredFields()) {
			String name = null;
			Class type = null;
			name = field.getName();
			type = field.getType();
			Field metaField = new Field(name, type, field);
			metaEntity.addField(metaField);
		}

		return metaEntity;
	}

}
