/*
 * Binds an ObjectBrowser to an entity collection and its metadata, so columns, row cells and
 * selection are driven by an Entity descriptor. init stores the metadata and the collection, then
 * either rebuilds only the grid with fresh pagination or builds the whole view when no head bar
 * exists yet. Columns come from the metadata's fields. Rows are handed to the view factory with a
 * context that carries the metadata, the grid and the row. Selection checks compare entity ids
 * rather than object identity.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import java.io.Serializable;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.lib.extra.entityGrid.model.Entity;
import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.lib.extra.entityGrid.model.Field;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.view._abstract.components.Pagination;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.grid.datagrid.Column;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

/**
 * 网格基础类
 *
 * 
 */
public class BaseEntityGrid<T> extends ObjectBrowser<T> {

	/**
	 * Set by init and read by the column, row and selection steps below, so init must run before
	 * any of them.
	 */
	protected Entity<T> entityMeta;

	/**
	 * 初始化网格数据表
	 * 
	 * @param entityCollection
	 */
	public void init(EntityCollection<T> entityCollection) {
		this.entityMeta = entityCollection.getMeta();
		this.browsable = entityCollection.getCollection();
		// A non-null head bar means the view was built before, so a repeat init only needs
		// pagination sized to the new collection and a rebuilt grid; e.g. 45 items with page size
		// 20 gives new Pagination(20, 45).
		boolean viewInitialized = this.headBar != null;
		if (viewInitialized) {
			pagination = new Pagination(pageSize, browsable.size());
			paginationPanel.setPagination(pagination);
			recreateGrid();
		} else {
			recreateView();
		}
	}

	protected BeanInputs createRichObject() {
		return EntityUtils.createRichObject(entityMeta, entityMeta.createNewInstance());
	}

	protected int createColumns() {
		int visibleFieldCols = 0;
		// A fresh instance is wrapped only so each field has an Input whose name keys the column
		// lookup; existing columns are reused and only missing ones are created.
		BeanInputs richObject = EntityUtils.createRichObject(entityMeta, entityMeta.createNewInstance());
		for (Field field : entityMeta.getFields()) {
			Input richField = richObject.getInput(field.getName());
			Column column = getColumn(richField.getName());
			if (column == null) {
				column = createColumn(richField);
			}
			if (column.isVisible()) {
				visibleFieldCols++;
			}
		}

		// Counts only visible columns; with three fields of which one is hidden, the result is 2.
		return visibleFieldCols;

	}

	protected void createRowContent(T entity, Row row) {
		EntityGridRowViewBuildContext viewBuildContext = new EntityGridRowViewBuildContext();
		viewBuildContext.setMetaEntity(entityMeta);
		viewBuildContext.setObjectGrid(this);
		viewBuildContext.setRow(row);
		// The factory looks up a builder by model class (the entity's class or Bean) and view
		// class EntityGridRowContent, which EntityGridRowViewBuilder answers by filling the given
		// row.
		ClassExpr modelClassExpr = ModelClassExpressions.many(entity.getClass(), Bean.class);
		ClassExpr viewClassExpr = ViewClassExpressions.single(EntityGridRowContent.class);
		PlumApplicationContextUtils.getViewFactory().create(entity, modelClassExpr, viewClassExpr, viewBuildContext);

	}

	protected boolean selectionContains(T t) {
		// Matches by the id from entityMeta, so a different object with an equal id counts as
		// selected.
		Serializable id1 = entityMeta.getId(t);
		for (T t2 : selection) {
			Serializable id2 = entityMeta.getId(t2);
			if (id1.equals(id2)) {
				return true;
			}
		}

		return false;
	}

	protected void selectionRemove(T t) {
		Serializable id1 = entityMeta.getId(t);
		for (T t2 : selection) {
			Serializable id2 = entityMeta.getId(t2);
			if (id1.equals(id2)) {
				// Leaving right after the removal keeps the loop from iterating the list it just
				// changed; only the first entity with that id is removed.
				selection.remove(t2);
				break;
			}
		}

	}
}
