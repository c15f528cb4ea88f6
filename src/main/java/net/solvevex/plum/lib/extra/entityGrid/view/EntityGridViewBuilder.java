/*
 * Builds an EntityGrid for an EntityCollection model. It hooks a listener so each row's action
 * column gets a menu bar of interaction entries for that row's entity, applies an optional page
 * size from the context, and then calls init, which builds the view. The listener and page size
 * are set before init so they apply to the first build.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeBuilder;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.lib.extra.objectgrid.CreateActionColumnEventListener;
import net.solvevex.plum.lib.extra.objectgrid.ObjectBrowser;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

/**
 * 实体网格视图构造器
 * 
 * 
 */
public class EntityGridViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
	final EntityCollection entityCollection = (EntityCollection) model;
	EntityGrid entityGrid = new EntityGrid();
	entityGrid.addCreateActionColumnEventListener(new CreateActionColumnEventListener() {
	    @Override
	    public void onCreateActionColumn(ObjectBrowser<Object> source, final Component cell, final Object entity) {
		createRowActionCell(source, entityCollection, cell, entity);
	    }
	});
	// The value must be an Integer or the cast fails; when it is absent, the grid's own page size
	// is kept.
	Integer pageSize = (Integer) context.get(EntityGrid.VIEW_BUILD_CONTEXT_KEY_PAGE_SIZE);
	if (pageSize != null) {
	    entityGrid.setPageSize(pageSize);
	}
	entityGrid.init(entityCollection);
	return entityGrid;
    }

    private void createRowActionCell(ObjectBrowser grid, EntityCollection entityCollection, final Component cell, final Object entity) {
	// The entry tree is built for the single row entity, with the grid as its second argument.
	InteractionEntryTreeBuilder actionBuilder = new InteractionEntryTreeBuilder(entity, grid);
	ModuleTreeNode rootNode = actionBuilder.build();
	MenuBar menuBar = createRowActionMenu(rootNode);
	cell.addChild(menuBar);

    }

    private MenuBar createRowActionMenu(ModuleTreeNode rootNode) {
	ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
	// The factory builds a Menu from the tree; its children are added to a new MenuBar, so the
	// cell shows a bar rather than a nested menu.
	Component menuNode = viewFactory.create(rootNode, ViewClassExpressions.single(Menu.class), ViewBuildContext.DEFAULT);
	MenuBar menuBar = new MenuBar();
	for (Component child : menuNode.getChildrenComponents()) {
	    menuBar.addChild(child, true);
	}

	return menuBar;
    }

    @Override
    public Class getModelClass() {
	return EntityCollection.class;
    }

    @Override
    public Class getViewClass() {
	return EntityGrid.class;
    }

}
