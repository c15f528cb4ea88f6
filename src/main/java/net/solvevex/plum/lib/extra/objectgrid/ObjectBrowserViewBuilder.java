/*
 * Builds an ObjectBrowser for an ObjectBrowserModel. It registers listeners that fill the head bar
 * and each row's action cell with menu bars built from interaction entry trees, and applies an
 * optional page size from the build context. It then initialises the browser with the model's
 * browsable and the element class read from its "T" type variable, and finally gives the model the
 * browser as selector and an updater that rebuilds the grid. Listeners and page size are set
 * before init, because the first init builds the view, fires both events and creates the
 * Pagination.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import java.util.Iterator;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;
import net.solvevex.common.collection.Browsable;
import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeBuilder;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.lib.extra.entityGrid.view.EntityGrid;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class ObjectBrowserViewBuilder extends AbstractSimpleViewBuilder {
    protected Component createConcreteView() {
        return new ObjectBrowser<Object>();
    }

    public Component build(Object model, final ViewBuildContext context) {
        final ObjectBrowserModel viewModel = (ObjectBrowserModel) model;
        Browsable collection = viewModel.getBrowsable();

        final ObjectBrowser objectBrowser = (ObjectBrowser) createConcreteView();

        //register createActionBar event listener
        objectBrowser.addCreateActionBarEventListener(new CreateActionBarEventListener() {
            public void onCreateActionBar(ObjectBrowser<Object> source, Component bar) {
                createActionBar(source, viewModel, bar);
            }
        });

        //register createActionColumn event listener
        objectBrowser.addCreateActionColumnEventListener(new CreateActionColumnEventListener() {
            public void onCreateActionColumn(ObjectBrowser<Object> source, Component cell, Object entity) {
                createRowActionCell(source, viewModel, cell, entity);
            }
        });

        // A missing value leaves the browser's own page size in place.
        Integer pageSize = (Integer) context.get(EntityGrid.VIEW_BUILD_CONTEXT_KEY_PAGE_SIZE);
        if (pageSize != null) {
            objectBrowser.setPageSize(pageSize);
        }

        // The class bound to the type variable "T" becomes the row class the browser uses for
        // columns and blank instances.
        Class elementClass = collection.getActualGenericTypeVariables().get("T");
        objectBrowser.init(collection, elementClass);

        // The updater rebuilds only the grid, so the model's refreshes keep the head bar, page
        // number and selection.
        viewModel.init(objectBrowser, new ViewUpdater() {
            public void update() {
                objectBrowser.recreateGrid();
            }
        });
        return objectBrowser;
    }

    /**
     * Builds the head bar's menu from the view model's interaction tree with an empty third
     * argument, putting the model in the context under "viewModel".
     */
    private void createActionBar(ObjectBrowser grid, ObjectBrowserModel viewModel, Component bar) {
        Context interactionContext = new ContextImpl();
        interactionContext.set("viewModel", viewModel);

        InteractionEntryTreeBuilder actionBuilder = new InteractionEntryTreeBuilder(viewModel, grid, "", interactionContext);

        ModuleTreeNode rootNode = actionBuilder.build();
        MenuBar menuBar = createActionMenu(rootNode);
        bar.addChild(menuBar);
    }

    /**
     * Adds two menu bars per row: the view model's entries under "row" with the entity as
     * "rowModel", then the entity's own entries with an empty third argument.
     */
    private void createRowActionCell(ObjectBrowser grid, ObjectBrowserModel viewModel, Component cell, Object entity) {
        Context rowInteractionContext = new ContextImpl();
        rowInteractionContext.set("viewModel", viewModel);
        rowInteractionContext.set("rowModel", entity);
        InteractionEntryTreeBuilder rowActionBuilder = new InteractionEntryTreeBuilder(viewModel, grid, "row", rowInteractionContext);
        ModuleTreeNode rowRootNode = rowActionBuilder.build();
        MenuBar rowMenuBar = createActionMenu(rowRootNode);
        cell.addChild(rowMenuBar);


        Context entityInteractionContext = new ContextImpl();
        entityInteractionContext.set("viewModel", viewModel);
        entityInteractionContext.set("rowModel", entity);
        InteractionEntryTreeBuilder entityActionBuilder = new InteractionEntryTreeBuilder(entity, grid, "", entityInteractionContext);
        ModuleTreeNode entityRootNode = entityActionBuilder.build();
        MenuBar entityMenuBar = createActionMenu(entityRootNode);
        cell.addChild(entityMenuBar);

    }


    /**
     * Renders the tree with the view factory as a Menu, then moves that menu's child components
     * into a new MenuBar, which is what gets placed in the bar or cell.
     */
    private MenuBar createActionMenu(ModuleTreeNode rootNode) {
        ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
        Component menuNode = viewFactory.create(rootNode, ViewClassExpressions.single(Menu.class), ViewBuildContext.DEFAULT);
        MenuBar menuBar = new MenuBar();

        Iterator<Component> iter = menuNode.getChildrenComponents().iterator();
        while(iter.hasNext()) {
            menuBar.addChild(iter.next(), true);
        }
        return menuBar;

    }

    public Class getModelClass() {
        return ObjectBrowserModel.class;
    }

    public Class getViewClass() {
        return ObjectBrowser.class;
    }
}
