package net.solvevex.plum.view.component.grid.datagrid;

/**
 * A grid column: visible by default, shown under its name, with width 0 meaning no limit.
 */
public class Column {
	private String name;
	private String displayName;
	private boolean visible = true;
	private int width = 0;

	public Column(String name) {
		this.name = name;
		this.displayName = name;
	}

	public static Column getDefault(String name) {
		return new Column(name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * The most characters shown in a cell; 0 or less means no limit.
	 */
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
