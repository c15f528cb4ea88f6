/*
 * Fills a grid row with one cell per visible field of an entity. It takes the metadata, row and
 * grid from the EntityGridRowViewBuildContext, wraps the entity in inputs, and for each field in
 * metadata order looks up the grid column by field name. Null values become a plain label, and
 * other values get a cell view from the view factory with the column passed in a child context.
 * The row taken from the context is returned once filled.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.lib.extra.entityGrid.model.Entity;
import net.solvevex.plum.lib.extra.entityGrid.model.Field;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.grid.datagrid.Column;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

public class EntityGridRowViewBuilder extends AbstractSimpleViewBuilder {
    private static Logger logger = Logger.getLogger(EntityGridRowViewBuilder.class);

    @Override
    public Component build(Object model, ViewBuildContext context) {
	ViewFactory viewFactory = context.getViewFactory();
	// The cast fails with ClassCastException unless the caller passed an
	// EntityGridRowViewBuildContext, as BaseEntityGrid.createRowContent does.
	EntityGridRowViewBuildContext entityGridRowViewBuildContext = (EntityGridRowViewBuildContext) context;

	Entity metaEntity = entityGridRowViewBuildContext.getMetaEntity();
	BeanInputs richObject = EntityUtils.createRichObject(metaEntity, model);
	Row row = entityGridRowViewBuildContext.getRow();
	ObjectBrowser entityGrid = entityGridRowViewBuildContext.getObjectGrid();
	int cols = metaEntity.getFieldSize();
	for (int col = 0; col < cols; col++) {
	    Field field = metaEntity.getField(col);
	    Input richField = richObject.getInput(field.getName());
	    Column column = entityGrid.getColumn(field.getName());
	    // Hidden columns get no cell at all, so the row's cell count matches the visible column
	    // count from createColumns.
	    if (column.isVisible()) {
		Object fieldValue = richField.getUIValue();
		Component cellContent;
		if (fieldValue == null) {
		    Label label = new Label();
		    // fieldValue is null in this branch, so the label always reads [NULL].
		    label.setText(obj2String(fieldValue));
		    cellContent = label;
		} else {
		    // The child context carries the Column under its class key for the cell view builder.
		    ViewBuildContext buildContext = new ViewBuildContext(entityGridRowViewBuildContext);
		    buildContext.set(Column.class, column);
		    cellContent = viewFactory.create(richField,
			    ViewClassExpressions.many(GridCellContent.class, Component.class), buildContext);

		    // No builder matched the input, so the exception names the value and its class.
		    if (cellContent == null) {
			throw new RuntimeException("unable to create view for field, fieldValue:" + fieldValue.toString() + fieldValue.getClass());
		    }
		}
		Cell cell = new Cell();
		cell.addChild(cellContent);
		row.addChild(cell);
	    }
	}

	return row;
    }

    private String obj2String(Object obj) {
	if (obj == null) {
	    return "[NULL]";
	}
	return obj.toString();
    }

    @Override
    public Class getModelClass() {
	return Bean.class;
    }

    @Override
    public Class getViewClass() {
	return EntityGridRowContent.class;
    }

}
