/*
 * Fills a grid row with one cell for each visible column of an ObjectBrowser. Each cell's content
 * comes from the input in the context's BeanInputs whose name matches the column. The row, the
 * inputs and the browser all come from the build context, which the caller must have populated,
 * and the model argument itself is not read. A null value becomes a "[NULL]" label. Any other
 * value is rendered by the view factory, with the current column made available to it.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import java.util.List;

import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.GridCellContent;
import net.solvevex.plum.view.component.grid.GridRowContent;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.grid.datagrid.Column;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

/**
 * Bean->GridRowContent
 * 
 * 
 */

public class BeanGridRowContentViewBuilder extends AbstractSimpleViewBuilder {

	@Override
	public Class getModelClass() {

		return Bean.class;
	}

	@Override
	public Class getViewClass() {

		return GridRowContent.class;
	}

	@Override
	public Component build(Object model, ViewBuildContext context) {

		ViewFactory viewFactory=context.getViewFactory();
		
		// The context must hold BeanInputs, Row and ObjectBrowser entries; a missing one fails
		// with a NullPointerException further down.
		BeanInputs richObject = context.get(BeanInputs.class);

		Row row = context.get(Row.class);

		ObjectBrowser entityGrid = context
				.get(ObjectBrowser.class);
		List<Column> cols = entityGrid.getColumns();

		Component cellContent;

		Cell cell;

		// Cells follow the browser's column order, and hidden columns produce no cell at all.
		for (Column column : cols) {

			String name = column.getName();

			if (!column.isVisible()) {
				continue;
			}

			// Every visible column name must match an input name.
			Input richField = richObject.getInput(name);
			Object fieldValue = richField.getUIValue();

			if (fieldValue==null) {
				Label label = new Label();
				label.setText(this.obj2String(fieldValue));
				cellContent = label;
			} else {
				// The column is set on a new context built from this one rather than on context
				// itself, so a nested builder can tell which column it is rendering.
				ViewBuildContext buildContext = new ViewBuildContext(context);
				buildContext.set(Column.class, column);
				cellContent = viewFactory.create(richField,ViewClassExpressions.many(GridCellContent.class,Component.class),buildContext);
				// A value with no suitable view aborts the whole row, with an error naming the
				// value and its class.
				if(cellContent==null){
					throw new RuntimeException("unable to create view for field, fieldValue:"+fieldValue.toString()+fieldValue.getClass());
				}
				
			}

			cell = new Cell();

			cell.addChild(cellContent);
			row.addChild(cell);
		}
		// The row taken from the context is returned with its new cells appended.
		return row;
	}
	
	private String obj2String(Object obj){
		if(obj==null){
			return "[NULL]";
		}
		return obj.toString();
		
	}

}
