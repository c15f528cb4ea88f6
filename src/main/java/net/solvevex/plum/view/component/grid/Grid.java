/*
 * Table model whose children are rows; each row gets the grid's column count and is appended, so
 * getRow indexes follow insertion order.
 */
package net.solvevex.plum.view.component.grid;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;

/*
 * html table data model
 * row 
 *   |--cell
 */
public class Grid extends Component {
	protected int colSize;

	public Grid(int colSize) {
		super();
		this.colSize = colSize;
	}

	public Row getRow(int index) {
		// The cast expects every child to be a Row.
		return (Row) this.getChildren().get(index);
	}

	public Row addRow() {
		Row row = new Row(this.colSize);
		this.addChild(row);
		return row;
	}

	public void remove(Row row) {
		this.removeChild(row);
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
