/*
 * Tree node wrapping a ViewAction. It sorts and displays by the action's index and caption, and it
 * always reports a null key.
 */
package net.solvevex.plum.interaction.action.builder;

import net.solvevex.plum.model.ViewAction;

public class ActionTreeNode extends SortableTreeNode<ViewAction> {

	public ActionTreeNode(ViewAction viewAction) {
		super(viewAction);
	}

	@Override
	public String getName() {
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
