package net.solvevex.plum.viewgeneration;

/**
 * <p>
 * View Class used to do view match through name, this is simple approach
 * <pre>
 *  ViewClass List:
 *  图片 .image
 *  文本 .text
 *  
 *  菜单  .show.menu
 *  表单  .show.form
 *  表单域  .show.form-field
 *  条目  .show.item
 *  列表 .show.list
 *  列表条目 .show.item.list-item
 *  表格 .show.table
 *  表格行  .show.row.table-row
 *  表格 grid .show.grid
 *  表格行  .show.row.grid-row
 *  统计表 .show.report
 *  窗口 .show.windows
 *  </pre>
 * </p>
 * 
 * ViewClass has a full Name, this name is format in a.b.c., the is referenced
 * by {@link #getFullName()} Badge may be referenced by full Name expression,
 * such as whole badge: .show.*, show all elementary Elements: *
 *
 */
public enum ViewClass {
	/**
	 * Root with an empty name, so every full name starts with a dot, e.g. FORM_FIELD gives
	 * ".show.form-field".
	 */
	VISIBLE(null) {
		@Override
		public String getName() {
			return "";
		}
	},
	SHOW(VISIBLE), 
	IMAGE(VISIBLE), 
	TEXT(VISIBLE), 

	MENU(SHOW),
	FORM(SHOW), FORM_FIELD(SHOW), 
	ITEM(SHOW), LIST(SHOW), LIST_ITEM(ITEM), 
	TABLE(SHOW), ROW(SHOW), TABLE_ROW(ROW),
	GRID(SHOW), GRID_ROW(ROW),
	REPORT(SHOW),

	WINDOWS(SHOW);

	private ViewClass parent;

	ViewClass(ViewClass parent) {
		this.parent = parent;
	}

	public String getName() {
		return toStandardName(name());
	}

	public static String toStandardName(String name) {
		return name.replaceAll("_", "-").toLowerCase();
	}

	public String getFullName() {

		if (parent != null) {
			// Recurses up to VISIBLE, so LIST_ITEM gives ".show.item.list-item".
			return parent.getFullName() + "." + getName();
		}

		return ViewClass.toStandardName(getName());
	}

	/**
	 * get all sub-class expression
	 * 
	 * @return
	 */
	public String compatibleExpr() {
		// Matches this class and all its descendants, because matches adds a trailing dot first.
		return getFullName() + ".*";
	}

	/**
	 * viewClassName could be: "a" "a.b" "a.b.c"
	 * 
	 * qualification expression could be: "a" "a.b" "a.b.c"
	 * 
	 * test whether viewClass match qualification, while viewClassName include
	 * the qualification into it
	 */
	public static boolean matches(String viewClassName, String expression) {
		// a.b a.b.c
		viewClassName = viewClassName + ".";
		// With the dot appended and "*" turned into ".*", ".show.*" matches ".show" and
		// ".show.form" but not ".showx".
		String regexPattern = expression.replaceAll("\\.", "\\\\.").replaceAll("\\*", ".*");
		return viewClassName.matches(regexPattern);
	}

	/**
	 * 匹配本身。
	 * 
	 * @param viewClass
	 * @param expression
	 * @return
	 */
	public static boolean matchClass(String viewClass, String expression) {

		// Needed for expressions without "*": the appended dot stops ".show" from matching itself
		// as a pattern.
		if (expression.equals(viewClass)) {
			return true;
		}

		return matches(viewClass, expression);
	}

	public static boolean matches(ViewClass viewClass, String expression) {
		String fullName = viewClass.getFullName();

		return matchClass(fullName, expression);
	}
}
