/*
 * Shows one page of a repository collection: a ListView of the current page's items in a body row,
 * with a pagination panel in a footer row. setCollection records the total size and rebuilds the
 * whole layout. A page change rebuilds only the list. The collection must be set before updateView
 * runs, because rebuilding calls collection.getByPage.
 */
package net.solvevex.plum.lib.extra.listview;

import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view._abstract.components.PageChangedListener;
import net.solvevex.plum.view._abstract.components.Pagination;
import net.solvevex.plum.view._abstract.components.PaginationPanel;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.viewgeneration.ViewFactory;

public class CollectionView<T> extends VerticalLayout {

	protected Pagination pagination = new Pagination(10, 10L);
	protected Collection<T> collection;
	protected HorizontalLayout body;
	protected ListView listView;

	protected HorizontalLayout footer;
	protected PaginationPanel paginationPanel;

	public CollectionView() {
		
	}

	public void setCollection(Collection<T> collection) {
		this.collection = collection;
		// The pagination panel uses this total to know how many pages exist.
		this.pagination.setTotalSize(collection.size());
		this.recreateView();
		markDirty();
	}

	private void initLayout() {
		body = new HorizontalLayout();
		this.addChild(body);

		footer = new HorizontalLayout();

		this.addChild(footer);

	}

	public void updateView() {
		// After the superclass update, the layout is rebuilt from scratch.
		super.updateView();
		this.recreateView();

	}

	private void recreateView() {
		// Everything is discarded and rebuilt, so body, footer and paginationPanel are replaced
		// with new instances each time.
		this.removeAllChildren();
		this.initLayout();

		paginationPanel = this.createPaginationPanel();
		footer.addChild(paginationPanel);

		this.recreateListView();

	}

	private void recreateListView() {
		ViewFactory viewFactory=PlumApplicationContextUtils.getViewFactory();
		// Pagination counts pages from 1, and getByPage takes a 0-based index. With a page size of
		// 10, page 3 asks for index 2.
		List<T> items = collection.getByPage((int) pagination.getPageSize(),
				pagination.getCurrentPageNo() - 1);
		
		// The cast relies on the factory returning a ListView when ListView.class is requested.
		listView =(ListView)(viewFactory.create(items, ListView.class));
		// The body is cleared first, so only the current page's list is ever shown.
		body.removeAllChildren();
		body.addChild(listView);
	}

	private PaginationPanel createPaginationPanel() {

		PaginationPanel p = new PaginationPanel(pagination);
		p.addPageChangedEventListener(new PageChangedListener() {

			@Override
			public void onPageChanged(int page) {

				// Only the list is rebuilt. The pagination panel stays, keeping its own page
				// state.
				CollectionView.this.recreateListView();

			}
		});

		return p;
	}

	public Pagination getPagination() {
		return pagination;
	}

	public ListView getListView() {
		return listView;
	}

	public Collection<T> getCollection() {
		return collection;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {

		return visitor.visit(this);
	}

}
