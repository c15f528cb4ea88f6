/*
 * Pairs EntityBrowserModel models with EntityBrowser views; createConcreteView hands back a fresh
 * browser whose data is attached later through init().
 */
package net.solvevex.plum.lib.extra.objectgrid.entity;

import net.solvevex.plum.lib.extra.collection.EntityBrowserModel;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowserViewBuilder;
import net.solvevex.plum.view.component.Component;

public class EntityBrowserViewBuilder extends ObjectBrowserViewBuilder {

	@Override
	protected Component createConcreteView() {
		return new EntityBrowser();
	}

	@Override
	public Class getModelClass() {
		return EntityBrowserModel.class;
	}

	@Override
	public Class getViewClass() {
		return EntityBrowser.class;
	}
}
