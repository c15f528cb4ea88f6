package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;

/**
 * A list whose items are ListItemView children, laid out vertically unless set otherwise.
 */
public class ListView extends Component {

	public enum Direction {
		HORIZONTAL, VERTICAL
	}

	private Direction direction = Direction.VERTICAL;

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
		markDirty();
	}

	/**
	 * Adds a new, empty item at the end and returns it.
	 */
	public ListItemView addItem() {
		ListItemView item = new ListItemView();
		addChild(item);
		return item;
	}

	/**
	 * Adds a new item holding child and returns the item, not the child.
	 */
	public Component addItemChild(Component child) {
		ListItemView item = addItem();
		item.addChild(child);
		return item;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}
}
