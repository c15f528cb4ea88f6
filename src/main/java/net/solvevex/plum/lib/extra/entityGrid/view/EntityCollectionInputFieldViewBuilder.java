/*
 * Supplies the entity-collection form field as the view for an EntityInput requested as a
 * CollectionFormField.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.viewclass.CollectionFormField;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

/**
 * 实体集合表单 View Builder
 * 
 * 
 */
public class EntityCollectionInputFieldViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
	EntityInput entityField = (EntityInput) model;
	// The input's item class, not the input's own type, decides which entities the dialog lists.
	return new EntityCollectionFormFieldView(entityField, entityField.getItemClass());
    }

    @Override
    public Class getModelClass() {
	return EntityInput.class;
    }

    @Override
    public Class getViewClass() {
	return CollectionFormField.class;
    }
}
