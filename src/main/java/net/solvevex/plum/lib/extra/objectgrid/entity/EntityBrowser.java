/*
 * Binds an entity-backed browser grid to a Collection and compares selected rows by the id the
 * collection reports for each entity, not by Java object identity. init() either rebuilds only the
 * grid and pagination or builds the whole view, depending on whether the view already exists. The
 * two selection methods replace the inherited ones, so any entity carrying the same id counts as
 * the same row.
 */
package net.solvevex.plum.lib.extra.objectgrid.entity;

import java.io.Serializable;

import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.view._abstract.components.Pagination;

public class EntityBrowser<T> extends ObjectBrowser<T> {
	/**
	 * The collection is stored before anything is built, so both branches below read the new data.
	 */
	public void init(Collection<T> collection) {
		this.browsable = collection;

		// A non-null head bar is taken as proof that the full view already exists, so only the
		// pagination and grid need rebuilding.
		boolean viewInitialized = headBar != null;
		if (viewInitialized) {
			// Pagination is recomputed from the new collection's size, so a smaller collection
			// does not keep stale page counts.
			this.pagination = new Pagination(pageSize, collection.size());
			paginationPanel.setPagination(pagination);
			recreateGrid();
		} else {
			recreateView();
		}
	}

	protected Collection getCollection() {
		return (Collection) this.browsable;
	}

	@Override
	protected boolean selectionContains(T t) {
		Serializable id1 = getCollection().getId(t);

		// Two instances loaded separately with the same id both match here.
		for (T t2 : selection) {
			Serializable id2 = getCollection().getId(t2);
			if (id1.equals(id2)) {
				return true;
			}
		}
		return false;

	}

	@Override
	protected void selectionRemove(T t) {
		Serializable id1 = getCollection().getId(t);

		for (T t2 : selection) {
			Serializable id2 = getCollection().getId(t2);
			if (id1.equals(id2)) {
				selection.remove(t2);
				// The loop stops right after the removal, so the loop never steps past the changed
				// selection, and only the first match is removed.
				break;
			}
		}
	}
}
