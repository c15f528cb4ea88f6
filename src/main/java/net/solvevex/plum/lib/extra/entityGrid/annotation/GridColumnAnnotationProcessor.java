/*
 * Copies each GridColumn annotation found during annotation processing onto its Input as an extra
 * attribute.
 */
package net.solvevex.plum.lib.extra.entityGrid.annotation;

import net.solvevex.plum.interaction.annotation.AnnotationProcessor;
import net.solvevex.plum.interaction.input.Input;

/**
 * Stores the annotation on the input, where ObjectBrowser.createColumn reads it.
 */
public class GridColumnAnnotationProcessor implements AnnotationProcessor<GridColumn> {

    @Override
    public Class<GridColumn> getAnnotationClass() {
        return GridColumn.class;
    }

    @Override
    public void process(Input field, GridColumn anno) {
        // The annotation class is the key, so readers fetch the annotation with GridColumn.class.
        field.setExtraAttribute(GridColumn.class, anno);
    }
}
