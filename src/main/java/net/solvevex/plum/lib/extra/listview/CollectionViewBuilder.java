/*
 * Supplies CollectionView as the view for Collection models. build hands the model to a new
 * CollectionView, and setCollection renders that view's first layout straight away.
 */
package net.solvevex.plum.lib.extra.listview;

import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class CollectionViewBuilder extends AbstractSimpleViewBuilder {

	@Override
	public Component build(Object model, ViewBuildContext context) {
		// The model must be a Collection, or this cast throws ClassCastException.
		Collection collection = (Collection) model;
		CollectionView cv = new CollectionView();
		cv.setCollection(collection);
		return cv;
	}

	@Override
	public Class getModelClass() {

		return Collection.class;
	}

	@Override
	public Class getViewClass() {

		return CollectionView.class;
	}

}
