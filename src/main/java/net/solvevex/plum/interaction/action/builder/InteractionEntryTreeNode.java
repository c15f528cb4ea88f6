/*
 * Tree node that wraps an action, taking its name and index from the action's caption and index
 * and having no key.
 */
package net.solvevex.plum.interaction.action.builder;

import net.solvevex.plum.model.ViewAction;

public class InteractionEntryTreeNode extends SortableTreeNode<ViewAction> {

    public InteractionEntryTreeNode(ViewAction viewAction) {
        super(viewAction);
    }

    @Override
    public String getName() {
        // Path lookups match on this caption, just as they match modules on module name.
        return getData().getCaption();
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getIndex() {
        return getData().getIndex();
    }

    @Override
    public String toString() {
        return getData().toString();
    }

}
