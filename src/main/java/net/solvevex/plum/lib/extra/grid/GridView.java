/*
 * Renders a two-dimensional array as a grid of text labels inside a horizontal layout, building
 * every label once in the constructor. The column count comes from the first row, and cells are
 * added row by row, left to right.
 */
package net.solvevex.plum.lib.extra.grid;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalLayout;

public class GridView extends HorizontalLayout {
	private GridLayout layout;
	private Object[][] data;
	private int rows;
	private int cols;
	

	public GridView(Object[][] data) {
		this.data=data;
		rows=data.length;
		// The array needs at least one row, and every row needs at least cols entries.
		cols=data[0].length;
		init();
	}
	private void init(){
		layout=new GridLayout(cols);
		this.addChild(layout);
		for(int i=0;i<rows;i++){
			for(int j=0;j<cols;j++){
				Label l=new Label();
				// Each cell must be non-null, because its toString() text becomes the label.
				l.setText(this.data[i][j].toString());
				layout.addChild(l);
			}
		}
	}

	@Override
	public Object accept(ComponentVisitor visitor) {

		return visitor.visit(this);
	}

}
