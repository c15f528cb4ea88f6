/*
 * Builds a table from column names and a two-dimensional array of components. The constructor
 * makes one Column per name and fixes the column count. setData and setVisible record the change
 * and call markDirty. updateView clears all children and rebuilds them through createView, which
 * adds a header row of labels and then one row per data row, each with one bordered cell per
 * visible column. Hidden columns are skipped in both header and body.
 */
package net.solvevex.plum.view.component.grid.datagrid;

import java.util.ArrayList;
import java.util.List;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.Grid;
import net.solvevex.plum.view.component.grid.Row;

public class DataGrid extends Grid {
	private List<Column> columns;
	/**
	 * Private and never changed in this class, so createView always adds the header row.
	 */
	private boolean hasHeader = true;
	private Row header;

	private Component[][] data;

	public DataGrid(String[] headerNames) {
		super(headerNames.length);
		createColumns(headerNames);
	}

	private void createColumns(String[] names) {
		this.columns = new ArrayList<Column>();
		for (String name : names) {
			Column col = new Column(name);
			this.columns.add(col);
		}
	}

	public void createHeader() {
		Border border = new Border(1);
		this.header = new Row(this.columns.size());
		for (Column col : this.columns) {
			if (col.isVisible()) {
				Cell cell = this.header.addCell();
				Label label = new Label(col.getName());
				cell.addChild(label);
				cell.setBorder(border);
			}
		}
	}

	public void setData(Component[][] data) {
		this.data = data;
		this.markDirty();
	}

	public void setData(List<List<Component>> data) {
		// Each inner list becomes its own array, so rows may differ in length.
		this.data = new Component[data.size()][];
		for (int i = 0; i < data.size(); i++) {
			List<Component> comps = data.get(i);
			this.data[i] = comps.toArray(new Component[] {});
		}
		this.markDirty();
	}

	public void createView() {
		Border border = new Border(1);
		if (this.hasHeader) {
			this.createHeader();
			this.addChild(this.header);
		}
		// Column index i also indexes rowComps, so each data row needs at least colSize entries;
		// e.g. with 3 columns and column 1 hidden, cells come from rowComps[0] and rowComps[2].
		for (Component[] rowComps : this.data) {
			Row row = this.addRow();
			for (int i = 0; i < this.colSize; i++) {
				Column col = this.columns.get(i);
				if (col.isVisible()) {
					Component comp = rowComps[i];
					Cell cell = row.addCell();
					cell.addChild(comp);
					cell.setBorder(border);
				}
			}
		}
	}

	@Override
	public void updateView() {
		super.updateView();
		// Children are removed before rebuilding so the header and rows are not appended a second
		// time.
		this.removeAllChildren();
		this.createView();
	}

	public void setVisible(int index, boolean visible) {
		this.columns.get(index).setVisible(visible);
		this.markDirty();
	}

	private int getIndex(String name) {
		for (int i = 0; i < this.colSize; i++) {
			Column col = this.columns.get(i);
			if (name.equals(col.getName())) {
				return i;
			}
		}
		return -1;
	}

	public void setVisible(String name, boolean visible) {
		int index = this.getIndex(name);
		if (index < 0) {
			// An unknown name throws here instead of passing -1 to the index overload.
			throw new RuntimeException("column not found:" + name);
		}
		this.setVisible(index, visible);
	}

	public Row getHeader() {
		return this.header;
	}

	@Override
	public Object accept(ComponentVisitor visitor) {
		return visitor.visit(this);
	}

}
