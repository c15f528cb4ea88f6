/*
 * Typed access to the three values a row build needs, kept under string keys in the inherited
 * context: entity metadata, the grid and the target row. Getters read with search and setters
 * write with set.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.common.Context;
import net.solvevex.plum.lib.extra.entityGrid.model.Entity;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class EntityGridRowViewBuildContext extends ViewBuildContext {

	private static final String ROW = "row";
	private static final String ENTITY_GRID = "entityGrid";
	private static final String META_ENTITY = "metaEntity";

	public EntityGridRowViewBuildContext() {

	}

	public EntityGridRowViewBuildContext(Context context, Component owner) {
		super(context, owner);

	}

	public Entity getMetaEntity() {
		return (Entity) search(META_ENTITY);
	}

	public void setMetaEntity(Entity value) {
		this.set(META_ENTITY, value);

	}

	public Row getRow() {
		return (Row) search(ROW);

	}

	public void setRow(Row value) {
		this.set(ROW, value);

	}

	/**
	 * Stored under the key entityGrid, though any ObjectBrowser can be set.
	 */
	public ObjectBrowser getObjectGrid() {
		return (ObjectBrowser) search(ENTITY_GRID);
	}

	public void setObjectGrid(ObjectBrowser value) {
		this.set(ENTITY_GRID, value);
	}

}
