/*
 * Builds the menu tree recursively: build casts the model and passes the root to createMenu, whose
 * loop hands each child to create. create sends module nodes back into the two-argument createMenu
 * and entry nodes to createItem, so any depth of nesting is followed. Each new Menu or MenuItem is
 * attached to the component passed down as its parent, and children are added in the order
 * getChildren returns them.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import net.solvevex.common.TreeNode;
import net.solvevex.plum.interaction.action.builder.InteractionEntryTreeNode;
import net.solvevex.plum.interaction.action.builder.ModuleTreeNode;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.menu.Menu;
import net.solvevex.plum.view.component.menu.MenuItem;
import net.solvevex.plum.viewgeneration.AbstractSimpleViewBuilder;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

/**
 * Turns a ModuleTreeNode tree into nested menus: modules become Menus and entries become
 * MenuItems.
 */
public class ActionsViewBuilder extends AbstractSimpleViewBuilder {
    @Override
    public Component build(Object model, ViewBuildContext context) {
        // A model that is not a ModuleTreeNode throws ClassCastException here.
        ModuleTreeNode rootNode = (ModuleTreeNode)model;
        return createMenu(rootNode);
    }
    /**
     * The root menu's caption is the plain node name; only nested menus and items go through
     * I18nUtils.
     */
    protected Component createMenu(ModuleTreeNode node) {
        Menu menu = new Menu();
        menu.setName(node.getName());
        menu.setCaption(node.getName());
        for(TreeNode tn: node.getChildren()) {
            create(menu, tn);
        }
        return menu;
    }
    /**
     * Any node that is not a ModuleTreeNode is cast to InteractionEntryTreeNode; other node types
     * throw ClassCastException.
     */
    protected void create(Component parentMenu, TreeNode node) {
        if(node instanceof ModuleTreeNode) {
            createMenu(parentMenu, (ModuleTreeNode)node);
        } else {
            createItem(parentMenu, (InteractionEntryTreeNode)node);
        }
    }
    protected void createMenu(Component parentMenu, ModuleTreeNode node) {
        Menu menu = new Menu();
        menu.setName(node.getName());
        String caption = I18nUtils.getI18nText(node.getName(), node.getKey());
        menu.setCaption(caption);
        // The menu is attached to its parent first, and its own children are then built into it by
        // the recursive calls below.
        parentMenu.addChild(menu);
        for(TreeNode tn: node.getChildren()) {
            create(menu, tn);
        }
    }
    protected void createItem(Component parentMenu, InteractionEntryTreeNode node) {
        MenuItem menuItem = new MenuItem();
        menuItem.setName(node.getName());
        String caption = I18nUtils.getI18nText(node.getData().getCaption(), node.getData().getKey());
        menuItem.setCaption(caption);
        // The entry's action listener becomes the click handler, so choosing the item runs that
        // entry's action.
        menuItem.addClickListener(node.getData().getActionListener());
        parentMenu.addChild(menuItem);
    }

    @Override
    public Class getModelClass() {
        // AppViewBuilder asks the view factory for a Menu from a ModuleTreeNode, which matches
        // this model and view class pair.
        return ModuleTreeNode.class;
    }

    @Override
    public Class getViewClass() {
        return Menu.class;
    }
}
