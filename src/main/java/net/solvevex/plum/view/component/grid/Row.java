/*
 * Grid row whose children are cells, appended in order either ready-made, empty, or wrapped around
 * a content component.
 */
package net.solvevex.plum.view.component.grid;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.InheritStyleComponent;

public class Row extends InheritStyleComponent {
	private int colSize;

	public Row(int colSize) {
		super();
		this.colSize = colSize;
	}

	public Cell getCell(int index) {
		// The cast expects every child to be a Cell, as each add method here appends.
		return (Cell) this.getChildren().get(index);
	}

	public void add(Cell cell) {
		this.addChild(cell);
	}

	public Cell addCell() {
		Cell cell = new Cell();
		this.addChild(cell);
		return cell;
	}

	/**
	 * The empty cell is appended first and the content is then placed in it, so the returned cell
	 * is already attached to this row.
	 */
	public Cell addCellContent(Component content) {
		Cell cell = this.addCell();
		cell.addChild(content);
		return cell;
	}

	public void remove(Cell cell) {
		this.removeChild(cell);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
