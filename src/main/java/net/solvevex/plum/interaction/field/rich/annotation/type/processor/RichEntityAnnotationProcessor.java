/*
 * Applies a RichEntity annotation to a RichField. String identifiers become entity instances that
 * carry only the converted id, and when the annotation supplies no options, the options are loaded
 * from the repository collection for the field's item class.
 */
package net.solvevex.plum.interaction.field.rich.annotation.type.processor;

import java.io.Serializable;
import java.util.List;

import net.solvevex.plum.interaction.field.rich.annotation.type.RichEntity;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.plum.repository.meta.IdentifierConverter;
import net.solvevex.plum.view._abstract.components.listbox.option.EntityOptions;

public class RichEntityAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichEntity> {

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
	public Object value2Object(Object value) {
		// Uses the entity metadata of the field's item class to create a fresh instance, converts
		// the string to the id field's class, and sets only that id on the instance.
		String stringId = (String) value;

		Entity entityMeta = RepositoryContextUtils.getRepository().getEntityMeta(field.getItemClass());
		Object entityHolder = entityMeta.getNewInstance();
		Serializable realId = IdentifierConverter.fromString(stringId, entityMeta.getIdFieldClass());
		entityMeta.setId(entityHolder, realId);

		return entityHolder;
	}

	@Override
	public List<Object> getOptions() {
		List<Object> annotatedOptions = super.getOptions();

		// getAnnotatedOptionValues returns an empty array, so this branch is always taken and the
		// options become every entity returned by the collection's getAll.
		if (annotatedOptions.isEmpty()) {
			Repository repo = RepositoryContextUtils.getRepository();

			if (repo == null) {
				// Without a repository, entity options cannot be listed, so process fails here.
				throw new RuntimeException("Repository not initialized, input type of 'Entity' is not supported.");
			}

			@SuppressWarnings("unchecked")
			Collection collection = repo.getCollection(field.getItemClass());
			@SuppressWarnings("unchecked")
			List entityList = collection.getAll();
			new EntityOptions(entityList, field.getItemClass());

			return entityList;
		} else {
			return annotatedOptions;
		}
	}
}
