/*
 * Renders a Grid as an HTML table and places each new child in its own cell. createHtmlElement
 * builds the table, a tbody, an optional thead and one starting row.
 * getHtmlInnerElementForNewChild then appends cells to currentTR, opening a new row when the child
 * count crosses a multiple of the column count. With a header enabled, row 0 lives in thead with
 * th cells, and later rows go in tbody with td cells.
 */
package net.solvevex.plum.view.web.layout;

import java.util.List;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.layout.Grid;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebGrid extends AbstractWebComponent {

	Element table;
	Element head;
	Element body;
	/**
	 * Row that receives new cells; it is replaced each time a new row is opened.
	 */
	Element currentTR;
	
	List<Element> trList;
	
	public WebGrid(String id, Component component) {
		super(id, component);
	}

	private Grid getGrid() {
		return (Grid) component;
	}

	@Override
	public void createHtmlElement() {
		table = new Element(Tag.valueOf("table"), "");
		table.attr("class", "table");

		// The starting row goes in thead when a header is enabled and in tbody otherwise, matching
		// getCurrentContainer for row 0.
		if (this.getGrid().isHeaderEnabled()) {
			head = new Element(Tag.valueOf("thead"), "");
			table.appendChild(head);
			currentTR = new Element(Tag.valueOf("tr"), "");
			head.appendChild(currentTR);
			body = new Element(Tag.valueOf("tbody"), "");
			table.appendChild(body);
		} else {
			body = new Element(Tag.valueOf("tbody"), "");
			table.appendChild(body);
			currentTR = new Element(Tag.valueOf("tr"), "");
			body.appendChild(currentTR);
		}

		htmlOuterElement = table;
	}

	private Element createCellElement(int rowIndex) {
		Element cell;
		// Only row 0 of a header-enabled grid uses th.
		if (rowIndex == 0 && this.getGrid().isHeaderEnabled()) {
			cell = new Element(Tag.valueOf("th"), "");
		} else {
			cell = new Element(Tag.valueOf("td"), "");
		}
		return cell;
	}

	private Element getCurrentContainer(int rowIndex) {
		Element container;
		if (rowIndex == 0 && this.getGrid().isHeaderEnabled()) {
			container = head;
		} else {
			container = body;
		}
		return container;
	}

	@Override
	protected Element getHtmlInnerElementForNewChild() {
		Grid grid = getGrid();
		int currentChildSize = getChildren().size();
		// 0 children counts as row 0 for any cols, so the first cell reuses the tr from
		// createHtmlElement. With cols 3, 3 children gives row 0 then row 1, which opens a new tr.
		int currentRowIndex = Math.max(currentChildSize - 1, 0) / grid.getCols(); //当前行索引
		
		int nextChildSize = currentChildSize + 1;
		// getCols must be positive, since the integer divisions here fail on zero.
		int nextRowIndex = (nextChildSize - 1) / grid.getCols(); //下一行索引
		
		// With cols 3 and 2 children, the next index (3-1)/3 is 0 and the current index 1/3 is 0,
		// so the cell joins the existing row.
		if (nextRowIndex > currentRowIndex) {
			currentTR = new Element(Tag.valueOf("tr"), "");
			getCurrentContainer(nextRowIndex).appendChild(currentTR);
		}
		// The cell, not the row, is returned, so the child's content goes inside the cell.
		Element cell = createCellElement(nextRowIndex);
		currentTR.appendChild(cell);

		return cell;
	}
}
