/*
 * Fills a field whose item class is a repository entity. Each init value is a string id that
 * becomes a new entity instance carrying only that id. The annotation supplies no options, so the
 * options are every entity in the repository's collection for the item class.
 */
package net.solvevex.plum.interaction.field.rich.annotation.byType.processor;

import java.io.Serializable;
import java.util.List;

import net.solvevex.plum.interaction.field.rich.annotation.byType.RichEntity;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.repository.meta.Entity;
import net.solvevex.plum.repository.meta.IdentifierConverter;
import net.solvevex.plum.view._abstract.components.listbox.option.EntityOptions;

public class RichEntityAnnotationProcessor extends AbstractRichFieldAnnotationProcessor<RichEntity> {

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
        // String -> convert to entity object with empty field
        String stringId = (String) value;

        // Metadata is looked up by the field's item class. It decides both the instance type
        // created and the id class used for conversion.
        Entity entityMeta = RepositoryContextUtils.getRepository().getEntityMeta(field.getItemClass());
        Object entityHolder = entityMeta.getNewInstance();
        // The text is converted to the id field's class before setId, so the holder gets an id of
        // the declared type rather than the raw string.
        Serializable realId = IdentifierConverter.fromString(stringId, entityMeta.getIdFieldClass());

        entityMeta.setId(entityHolder, realId);

        return entityHolder;
    }

    @Override
    public List<Object> getOptions() {
        List<Object> annotatedOptions = super.getOptions(); // of course none
        // This is always true here, because getAnnotatedOptionValues returns an empty array and
        // the base loop therefore adds nothing.
        if (annotatedOptions.isEmpty()) {
            Repository repo = RepositoryContextUtils.getRepository();
            // Options require a live repository, so without one, processing an entity field fails
            // with this message.
            if (repo == null) throw new RuntimeException("Repository not initialized, input type of 'Entity' is not supported.");
            Collection collection = repo.getCollection(field.getItemClass());
            List entityList = collection.getAll(); // loaded
            new EntityOptions(entityList, field.getItemClass());
            // The full entity list from the collection becomes the option list as it is.
            return entityList; // List<Entity>
        }
        else {
            return annotatedOptions;
        }
    }
}
