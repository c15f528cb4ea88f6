/*
 * Builds the main application window for any model object. The title comes from the Application
 * annotation or the class name, and the window class from the AppView annotation. A menu bar is
 * generated from the model's interaction tree. It is rebuilt from scratch whenever the window
 * receives a ROLE_CHANGED event, replacing the menu panel's children.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.plum.interaction.action.annotation.Application;
import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeBuilder;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuBar;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;
import net.solvevex.util.StringUtils;

public class AppViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
        return createAppView(model);
    }
    private net.solvevex.plum.view.component.containers.window.AppView createAppView(Object model) {
        Class modelClass = model.getClass();
        String appName;
        Application applicationAnnotation = (Application)modelClass.getAnnotation(Application.class);
        // A missing annotation or an empty name falls back to the class's simple name passed
        // through camelCaseToHumanReadable.
        if(applicationAnnotation == null || applicationAnnotation.name().isEmpty()) {
            appName =  StringUtils.camelCaseToHumanReadable(modelClass.getSimpleName());
        } else {
            appName = applicationAnnotation.name();
        }
        AppView appViewAnnotation = (AppView)modelClass.getAnnotation(AppView.class);
        // This is the default window class unless the model carries AppView. The named class must
        // be a subclass of this window type with an accessible no-argument constructor, or
        // newInstance and the cast fail.
        Class viewJavaClass = net.solvevex.plum.view.component.containers.window.AppView.class;
        if(appViewAnnotation != null) {
            viewJavaClass = appViewAnnotation.concreteViewClass();
        }
        final net.solvevex.plum.view.component.containers.window.AppView view;
        try {
            view = (net.solvevex.plum.view.component.containers.window.AppView)viewJavaClass.newInstance();
            view.setModel(model);
            view.setTitle(appName);
        } catch (Exception e) {
            // Reflection and cast failures, and any exception from setModel or setTitle, are
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
        createMenu(view, model);
        return view;
    }
    /**
     * The listener captures model and view, so each later rebuild runs against the same objects as
     * the first build.
     */
    private void createMenu(final MainWindow view, final Object model) {
        InteractionEntryTreeBuilder actionBuilder = new InteractionEntryTreeBuilder(model, view);
        ModuleTreeNode rootNode = actionBuilder.build();
        MenuBar menuBar = createMenuBar(rootNode);
        view.getMenuPanel().addChild(menuBar);
        // rebuild the menu bar whenever the role changes
        view.addEventListener("ROLE_CHANGED", new AbstractEventListener() {
            @Override
            public void process(Component source, String eventName, Object... parameters) {
                InteractionEntryTreeBuilder actionBuilder = new InteractionEntryTreeBuilder(model, view);
                ModuleTreeNode rootNode = actionBuilder.build();
                MenuBar menuBar = createMenuBar(rootNode);
                // Clearing first keeps exactly one menu bar in the panel after each role change.
                view.getMenuPanel().removeAllChildren();
                view.getMenuPanel().addChild(menuBar);
            }
        });
    }
    private MenuBar createMenuBar(ModuleTreeNode rootNode) {
        ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
        // The factory renders the tree as a Menu, but only its children are moved into the bar.
        // The root menu component is discarded, and its top-level entries become bar entries.
        Component menuNode = viewFactory.create(rootNode, ViewClassExpressions.single(Menu.class), ViewBuildContext.DEFAULT);
        MenuBar menuBar = new MenuBar();
        for(Component child: menuNode.getChildrenComponents()) {
            menuBar.addChild(child, true);
        }
        return menuBar;
    }

    @Override
    public Class getModelClass() {
        return Object.class;
    }

    @Override
    public Class getViewClass() {
        return net.solvevex.plum.view.component.containers.window.AppView.class;
    }
}
