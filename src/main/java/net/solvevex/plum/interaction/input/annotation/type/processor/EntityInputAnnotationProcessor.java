/*
 * Configures an entity-reference input from RichEntity, where values are entity IDs written as
 * strings. Each ID becomes a new entity instance of the field's item class with only its ID set,
 * built through the repository's entity metadata. When no annotated options exist, which here is
 * always so since getAnnotatedOptionValues is empty, the options are every entity of that class in
 * the repository.
 */
package net.solvevex.plum.interaction.input.annotation.type.processor;

import java.io.Serializable;
import java.util.List;

import net.solvevex.plum.interaction.input.InputMethod;
import net.solvevex.plum.interaction.input.annotation.type.RichEntity;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.plum.repository.meta.IdentifierConverter;

public class EntityInputAnnotationProcessor
		extends AbstractInputAnnotationProcessor<RichEntity> {

	@Override
	public Class<RichEntity> getAnnotationClass() {
		return RichEntity.class;
	}

	@Override
	protected String getDisplayName() {
		return annotation.displayName();
	}

	@Override
	protected String getDescription() {
		return annotation.description();
	}

	@Override
	protected Object[] getAnnotatedInitValue() {
		return annotation.initValue();
	}

	@Override
	protected Object[] getAnnotatedOptionValues() {
		return new Object[0];
	}
	
	@Override
	protected InputMethod getInputMethod() {
		return annotation.inputMethod();
	}
	
	@Override
	public String getBind() {
		return annotation.bind();
	}

	@Override
	public boolean isHiddenOnBind() {
		return annotation.hiddenOnBind();
	}
	
	@Override
	public Object value2Object(Object value) {
		
		// The string is converted to the metadata's ID field class by IdentifierConverter before
		// it is set on the new instance; no stored entity is loaded here.
		String stringId = (String) value;
		
		Entity entityMeta = RepositoryContextUtils
				.getRepository()
				.getEntityMeta(field.getItemClass());

		Object entityHolder = entityMeta.getNewInstance();
		Serializable realId = IdentifierConverter.fromString(stringId,
				entityMeta.getIdFieldClass());
		entityMeta.setId(entityHolder, realId);
		return entityHolder;
	}
	
	/**
	 * If options not set, then load all objects, use it cautiously!
	 */
	@Override
	public List<Object> getOptions() {
		
		List<Object> annotatedOptions = super.getOptions();
		
		if (annotatedOptions.isEmpty()) {
		
			// Only runs when process calls getOptions, which it skips if the input method is
			// KEYIN.
			Repository repo = RepositoryContextUtils.getRepository();
			
			if (repo == null) {
				throw new RuntimeException(
						"Repository not initialized, input type of 'Entity' is not supported.");
			}
			
			Collection collection = repo.getCollection(field.getItemClass());
			return collection.getAll();
		} else {
			return annotatedOptions;
		}
	}

}
