/*
 * Resolves entity parameters through the repository returned by RepositoryContextUtils, using
 * targetClass as the entity type. Initial values are string IDs, and each becomes a fresh entity
 * instance with only its ID set. When no annotated options exist, every entity in the target
 * class's collection is offered instead. Because the option hook returns an empty array, that
 * fallback is the usual path.
 */
package net.solvevex.plum.interaction.annotation.parameter.helper;

import java.io.Serializable;
import java.util.List;

import net.solvevex.plum.interaction.annotation.parameter.EntityParameter;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.plum.repository.meta.IdentifierConverter;
import net.solvevex.plum.view._abstract.components.listbox.option.EntityOptions;

public class EntityParameterWrapper extends AbstractParameterWrapper {
    private EntityParameter getEntityParameter() {
        return (EntityParameter) this.parameter;
    }

    @Override
    Object[] getAnnotatedInitValue() {
        return getEntityParameter().initValue();
    }

    @Override
    Object[] getAnnotatedOptionValues() {
        return new Object[0];
    }

    @Override
    public Object value2Object(Object value) {
        String stringId = (String) value;
        // The result is a placeholder holding only the ID, not an entity loaded from storage. The
        // ID string is converted to the class of the entity's ID field.
        Entity entityMeta = RepositoryContextUtils.getRepository().getEntityMeta(targetClass);
        Object entityHolder = entityMeta.getNewInstance();
        Serializable realId = IdentifierConverter.fromString(stringId, entityMeta.getIdFieldClass());
        entityMeta.setId(entityHolder, realId);
        return entityHolder;
    }

    @Override
    public List<Object> getOptions() {
        List<Object> annotatedOptions = super.getOptions();
        // An empty annotated list triggers the lookup of all stored entities of targetClass.
        if (annotatedOptions.isEmpty()) {
            Repository repo = RepositoryContextUtils.getRepository();
            if (repo == null) {
                // A missing repository gives an explicit error instead of failing inside
                // getCollection.
                throw new RuntimeException("Repository not initialized, input type of 'Entity' is not supported.");
            }
            Collection collection = repo.getCollection(targetClass);
            List entityList = collection.getAll();
            new EntityOptions(entityList, targetClass);
            return entityList;
        }
        return annotatedOptions;
    }
}
