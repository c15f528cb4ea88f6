/*
 * A paged grid over a Browsable collection of T, with a checkbox per row whose ticks build a
 * selection that persists across pages. The first init call builds the whole view: head bar,
 * pagination footer and grid. Later init calls only reset pagination and rebuild the grid. Each
 * grid rebuild derives columns from the inputs of a fresh T and fetches the current page from the
 * browsable. Each row gets an action cell plus content made by the view factory. The selection set
 * outlives rebuilds, while checkBoxEntityMap only ever holds the checkboxes of the page on screen.
 * init must run before any rebuild, because the grid reads browsable, clazz and pagination.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.solvevex.common.collection.Browsable;
import net.solvevex.plum.domain.repository.sort.Sorts;
import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.interaction.model.Bean;
import net.solvevex.plum.lib.extra.entityGrid.annotation.GridColumn;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view._abstract.components.PageChangedListener;
import net.solvevex.plum.view._abstract.components.Pagination;
import net.solvevex.plum.view._abstract.components.PaginationPanel;
import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.attribute.Border;
import net.solvevex.plum.view.component.grid.Cell;
import net.solvevex.plum.view.component.grid.Grid;
import net.solvevex.plum.view.component.grid.GridRowContent;
import net.solvevex.plum.view.component.grid.Row;
import net.solvevex.plum.view.component.grid.datagrid.Column;
import net.solvevex.plum.view.component.model.MultipleSelector;
import net.solvevex.plum.view.event.ValueChangeListener;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.classexpr.ClassExpr;
import net.solvevex.plum.viewgeneration.classexpr.ModelClassExpressions;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;
import net.solvevex.util.StringUtils;

public class ObjectBrowser<T> extends VerticalLayout implements MultipleSelector<T> {
    /**
     * Fired once per head bar build, after the select-all box is added, with the head bar as the
     * only argument; addCreateActionBarEventListener registers for it.
     */
    public static final String CREATE_HEAD_BAR_EVENT = "createHeadBar";

    /**
     * create control for row, usually action buttons
     */
    public static final String CREATE_ACTION_COLUMN_EVENT = "createActionColumn";
    /**
     * When false, no checkboxes are made and checkAll is never created, which is why
     * clearSelection checks this flag before touching it.
     */
    protected boolean enableSelection = true;
    /**
     * Only read when a new Pagination is built, so a change shows after the next init or full view
     * rebuild.
     */
    protected int pageSize = 10;
    protected Pagination pagination;
    protected HorizontalLayout headBar;
    protected CheckBox checkAll;
    protected HorizontalLayout gridBox;
    protected Grid grid;
    protected HorizontalLayout footBar;
    protected PaginationPanel paginationPanel;
    /**
     * Reset on every grid rebuild, so it maps only the checkboxes of the current page to their
     * entities.
     */
    protected Map<CheckBox, T> checkBoxEntityMap = new HashMap<CheckBox, T>();
    /**
     * Selected entities from any page; membership relies on T's equals and hashCode.
     */
    protected Set<T> selection = new HashSet<T>();
    protected Class<T> clazz;
    protected Browsable<T> browsable;
    /**
     * Column settings cached by field name; they are kept across rebuilds, so visibility changes
     * survive page changes.
     */
    protected List<Column> columns = new ArrayList<Column>();
    protected Sorts sorts;

    public void init(Browsable<T> browsable, Class<T> clazz) {
        this.clazz = clazz;
        this.browsable = browsable;
        // headBar is only assigned in initLayout, so a non-null value means the view has already
        // been built once.
        boolean viewInitialized = headBar != null;
        if (viewInitialized) {
            // Unlike createPaginationPanel, this does not carry the previous page number over to
            // the new Pagination.
            pagination = new Pagination(pageSize, browsable.size());
            paginationPanel.setPagination(pagination);
            //recreate grid
            recreateGrid();
        } else {
            recreateView();
        }
    }

    private void initLayout() {
        headBar = new HorizontalLayout();
        addChild(headBar);

        gridBox = new HorizontalLayout();
        addChild(gridBox);

        footBar = new HorizontalLayout();
        addChild(footBar);
    }

    @Override
    public void updateView() {
        // Rebuilds everything, so CREATE_HEAD_BAR_EVENT fires again and a new checkAll box
        // replaces the old one.
        this.recreateView();
        super.updateView();
    }

    /**
     * Build the UI view
     */
    protected void recreateView() {
        // Removes the previous bars from this layout before initLayout adds fresh ones, so they do
        // not accumulate.
        this.clear();
        initLayout();

        // create headbar
        createHeadBarContent(headBar);
        // Listeners receive the bar after the built-in select-all box is in it, so their content
        // comes after that box.
        notifyEventListeners(CREATE_HEAD_BAR_EVENT, new Object[]{getHeadBar()});
        //create paginationPanel
        paginationPanel = createPaginationPanel();
        footBar.addChild(paginationPanel);
        // Comes last because it reads pagination, which createPaginationPanel has just replaced.
        recreateGrid();
    }

    /**
     * Only the set is emptied here; checkAll exists only when selection is enabled, hence the
     * guard.
     */
    public void clearSelection() {
        selection.clear();
        if (enableSelection) {
            checkAll.setChecked(false);
        }
    }

    @Override
    public List<T> getSelection() {
        // Returns a copy in HashSet iteration order, not grid order, so callers cannot alter the
        // internal set.
        List<T> list = new ArrayList<T>();
        list.addAll(selection);
        return list;
    }

    /**
     * The grid is rebuilt so that createActionCell ticks the boxes of the newly selected entities
     * on the current page.
     */
    public void setSelection(List<T> selection) {
        this.selection.clear();
        this.selection.addAll(selection);
        recreateGrid();
        markDirty();
    }

    /**
     * Fires "stateChange" only when notify is true; the one-argument version fires nothing.
     */
    public void setSelection(List<T> selection, boolean notify) {
        setSelection(selection);
        if (notify) {
            notifyEventListeners("stateChange");
        }
        markDirty();
    }

    protected void createHeadBarContent(Component headBar) {
        if (enableSelection) {
            checkAll = new CheckBox();
            String caption = I18nUtils.getI18nText("Select All", "baseEntityGrid.selectAll");
            checkAll.setCaption(caption);
            checkAll.addEventListener("valueChange", new ValueChangeListener<Boolean>() {
                public void onValueChange(Component source, Boolean oldValue, Boolean newValue) {
                    // Walks only the current page's checkboxes, so entities selected on other
                    // pages stay selected when this box is unticked.
                    for (CheckBox cb : checkBoxEntityMap.keySet()) {
                        cb.setChecked(newValue);
                        T entity = checkBoxEntityMap.get(cb);
                        if (newValue && !selectionContains(entity)) {
                            selection.add(entity);
                        } else if (!newValue) {
                            selectionRemove(entity);
                        }
                    }
                }
            });
            headBar.addChild(checkAll);
        }
    }

    /**
     * Keeps the user on the same page across a full rebuild. For example, being on page 3 gives a
     * new Pagination with the current size that is still set to page 3; with no earlier pagination
     * it starts at 1.
     */
    private PaginationPanel createPaginationPanel() {
        // save current page NO.
        int pageNo = 1;
        if (pagination != null) {
            pageNo = pagination.getCurrentPageNo();
        }
        // The size is read again so the page count reflects the collection's current contents.
        pagination = new Pagination(pageSize, browsable.size());
        //restore page NO.
        pagination.setCurrentPageNo(pageNo);

        PaginationPanel panel = new PaginationPanel(pagination);
        panel.addPageChangedEventListener(new PageChangedListener() {
            // A page change rebuilds only the grid; the head bar and footer stay as they are.
            public void onPageChanged(int page) {
                recreateGrid();
            }
        });
        return panel;
    }


    /**
     * remove original grid and generate new set of data.
     */
    public void recreateGrid() {
        // Cleared first so that select-all no longer reaches checkboxes from the page being
        // replaced.
        checkBoxEntityMap.clear();
        gridBox.clear();
        grid = createGrid();
        gridBox.addChild(grid);
    }

    private Grid createGrid() {
        int visibleFieldCols = createColumns();

        // One extra column on the left holds the action cell. For example, 4 visible fields give a
        // 5-column grid.
        int colSize = visibleFieldCols + 1;

        Grid grid = new Grid(colSize);
        Border border = new Border(1);
        grid.setBorder(border);

        // Pagination numbers pages from 1, while getByPage is passed a page index one lower. For
        // example, page 2 with size 10 calls getByPage(10, 1).
        List<T> entities = browsable.getByPage((int) pagination.getPageSize(), pagination.getCurrentPageNo() - 1);
        // Added before the data rows so the header is the first row.
        createHeadRow(grid);

        int rowCount = 0;
        while (rowCount < entities.size()) {
            T entity = entities.get(rowCount);
            Row row = grid.addRow();
            row.setBorder(border);
            //create action column
            Cell cell = row.addCell();
            // The built-in checkbox goes in first, and the event listeners then add their own
            // content to the same cell.
            createActionCell(cell, entity);
            notifyEventListeners(CREATE_ACTION_COLUMN_EVENT, new Object[]{cell, entity});

            createRowContent(entity, row);

            rowCount++;
        }
        return grid;
    }

    protected void createRowContent(T entity, Row row) {
        // Passes this browser, the target row and the entity's inputs to whichever GridRowContent
        // builder the view factory selects.
        ViewBuildContext viewBuildContext = new ViewBuildContext();

        BeanInputs richObject = createRichObject(entity);

        viewBuildContext.set(ObjectBrowser.class, this);
        viewBuildContext.set(Row.class, row);
        viewBuildContext.set(BeanInputs.class, richObject);

        // Uses the entity's runtime class rather than clazz when picking the row content builder.
        ClassExpr modelClassExpr = ModelClassExpressions.many(entity.getClass(), Bean.class);
        ClassExpr viewClassExpr = ViewClassExpressions.single(GridRowContent.class);

        PlumApplicationContextUtils.getViewFactory().create(entity, modelClassExpr, viewClassExpr, viewBuildContext);
    }

    protected void createHeadRow(Grid grid) {
        Row headRow = grid.addRow();
        Border border = new Border(1);
        headRow.setBorder(border);
        headRow.setBackgroundColor(new Color(135, 206, 250));
        Label label = new Label();
        label.setText(I18nUtils.getI18nText("Action", "baseEntityGrid.action"));
        // The first header cell labels the action column that createGrid puts first in each data
        // row.
        headRow.addCell().addChild(label);

        // Applies the same visibility test that createColumns counts with, so the header matches
        // the grid's column count.
        for (Column col : columns) {
            if (col.isVisible()) {
                label = new Label();
                label.setText(col.getDisplayName());
                headRow.addCell().addChild(label);
            }
        }
    }

    /**
     * With a null argument it makes a T through clazz's no-argument constructor, which lets
     * createColumns read the field list without a real entity. Any exception is rethrown
     * unchecked.
     */
    protected BeanInputs createRichObject(T t) {
        try {
            if (t == null) {
                t = clazz.newInstance();
            }
            return InputFactory.create(clazz, t);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected int createColumns() {
        int visibleFieldCols = 0;
        java.util.Iterator<Input> iter;
        BeanInputs richObject = createRichObject(null);
        iter = richObject.getInputs().iterator();
        while (iter.hasNext()) {
            Input richField = iter.next();

            // Reuses an existing column for a known name and creates one only for a new name, so
            // the columns list does not grow with each rebuild.
            Column column = getColumn(richField.getName());
            if (column == null) {
                column = createColumn(richField);
            }
            if (column.isVisible()) {
                visibleFieldCols++;
            }
        }
        return visibleFieldCols;
    }

    public Column createColumn(Input richField) {
        Column col = Column.getDefault(richField.getName());
        // The default caption comes from the camel-case field name; an annotation displayName
        // replaces it only when non-empty.
        col.setDisplayName(StringUtils.camelCaseToHumanReadable(col.getName()));
        // visible and width come from a GridColumn attribute on the input when one is present;
        // otherwise the defaults from Column.getDefault stay.
        GridColumn annotation = (GridColumn) richField.getExtraAttribute(GridColumn.class);
        if (annotation != null) {
            col.setVisible(annotation.visible());
            col.setWidth(annotation.width());
            if (!annotation.displayName().isEmpty()) {
                col.setDisplayName(annotation.displayName());
            }
        }
        columns.add(col);
        return col;
    }

    /**
     * Linear search by exact name; returns null when no column has that name.
     */
    public Column getColumn(String name) {
        for (Column col : columns) {
            if (col.getName().equals(name)) {
                return col;
            }
        }
        return null;
    }

    protected void createActionCell(Cell cell, T entity) {
        if (enableSelection) {
            CheckBox checkBox = new CheckBox();
            checkBox.setCaption("");
            // The listener finds its entity through the map rather than a captured variable, so it
            // follows whatever the map holds for this box.
            checkBox.addEventListener("valueChange", new ValueChangeListener<Boolean>() {
                public void onValueChange(Component source, Boolean oldValue, Boolean newValue) {

                    CheckBox checkBox = (CheckBox) source;
                    checkBox.setChecked(newValue);
                    T entity = checkBoxEntityMap.get(checkBox);

                    if (newValue) {
                        selection.add(entity);
                    } else {
                        selectionRemove(entity);
                    }
                }
            });
            cell.addChild(checkBox);
            checkBoxEntityMap.put(checkBox, entity);
            //refresh checkbox
            if (selectionContains(entity)) {
                checkBox.setChecked(true);
            }
        }
    }

    protected boolean selectionContains(T t) {
        return selection.contains(t);
    }

    protected void selectionRemove(T t) {
        // Removal marks the component dirty so the change is rendered.
        selection.remove(t);
        markDirty();
    }

    public void addCreateActionBarEventListener(CreateActionBarEventListener listener) {
        addEventListener(CREATE_HEAD_BAR_EVENT, listener);
    }

    public void addCreateActionColumnEventListener(CreateActionColumnEventListener listener) {
        addEventListener(CREATE_ACTION_COLUMN_EVENT, listener);
    }


    public int getPageSize() {
        return pageSize;
    }

    /**
     * Applied the next time a Pagination is built, in init or in a full view rebuild.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        markDirty();
    }

    public Pagination getPagination() {
        return pagination;
    }

    public HorizontalLayout getHeadBar() {
        return headBar;
    }

    public Grid getGrid() {
        return grid;
    }

    public Browsable<T> getBrowsable() {
        return browsable;
    }


    public void setBrowsable(Browsable<T> browsable) {
        this.browsable = browsable;
    }

    public void setColumnVisibility(String colName, boolean visible) {
        // The name must belong to a column already made by createColumns, otherwise getColumn
        // returns null.
        Column col = getColumn(colName);
        col.setVisible(visible);
        markDirty();
    }

    public boolean isEnableSelection() {
        return enableSelection;
    }

    /**
     * Takes effect when the head bar and grid are next rebuilt; existing checkboxes stay until
     * then.
     */
    public void setEnableSelection(boolean enableSelection) {
        this.enableSelection = enableSelection;
        markDirty();
    }

    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

    public List<Column> getColumns() {
        return columns;
    }
}
