/*
 * Entity grid that adds editing to the base grid: head-bar Delete and Create buttons and per-row
 * Delete and Edit buttons, each shown only if its enum value is in the matching set. Every change
 * goes through the bound collection by remove, add or merge and then rebuilds the grid so the rows
 * reflect it. Create and Edit open a form built from the entity's inputs and copy values back only
 * on OK. The sets are read when the head bar and the action cells are built, so changing them
 * affects only later builds.
 */
package net.solvevex.plum.lib.extra.entityGrid.view;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.composite.BeanInputs;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.component.grid.Cell;

/**
 * 实体网格控件
 * 
 * 内置了行操作的删除按钮和编辑按钮
 * 
 * 
 * @param <T>
 */
public class EntityGrid<T> extends BaseEntityGrid<T> {
    /**
     * Key under which EntityGridViewBuilder reads an Integer page size from the build context.
     */
    public static String VIEW_BUILD_CONTEXT_KEY_PAGE_SIZE = "PageSize";
    private Button deleteButton;
    private Button createButton;
    /**
     * Filled in the constructor: Delete and Create for the head bar, Delete and Edit for the rows.
     */
    private Set<ActionButtonEnum> enabledActionButtons = new HashSet<ActionButtonEnum>();
    private Set<ActionButtonEnum> enabledRowActionButtons = new HashSet<ActionButtonEnum>();
    private boolean enableSelection = true;

    public EntityGrid() {
	enabledActionButtons.add(ActionButtonEnum.DELETE);
	enabledActionButtons.add(ActionButtonEnum.CREATE);
	enabledRowActionButtons.add(ActionButtonEnum.DELETE);
	enabledRowActionButtons.add(ActionButtonEnum.EDIT);
    }

    private Collection getEntityCollection() {
	// Head-bar and row actions call remove, add and merge through this cast of the collection set
	// by init.
	return (Collection) browsable;
    }

    protected void createHeadBarContent(Component headBar) {
	super.createHeadBarContent(headBar);
	if (enabledActionButtons.contains(ActionButtonEnum.DELETE)) {
	    deleteButton = new Button(I18nUtils.getI18nText("Delete", "entityGrid.delete"));
	    deleteButton.addClickListener(new ClickEventListener() {
		@Override
		public void onClick(Component source) {
		    // Each selected entity is removed from the collection; the grid is rebuilt only when
		    // something was selected, so a click with no selection only clears the selection.
		    List<T> selection = getSelection();
		    for (T entity : selection) {
			getEntityCollection().remove(entity);
		    }
		    clearSelection();
		    if (!selection.isEmpty()) {
			recreateGrid();
		    }
		}
	    });
	    headBar.addChild(deleteButton);
	}

	if (enabledActionButtons.contains(ActionButtonEnum.CREATE)) {
	    String caption = I18nUtils.getI18nText("Create", "entityGrid.create");
	    createButton = new Button(caption);
	    createButton.addClickListener(new ClickEventListener() {
		@Override
		public void onClick(Component source) {
		    // Checked exceptions from creating the instance or from the form are rethrown
		    // unchecked.
		    try {
			T entity = entityMeta.createNewInstance();
			BeanInputs richObject = EntityUtils.createRichObject(entityMeta, entity);
			List<Input> inputs = richObject.getInputs();
			// scan shows the inputs as a form titled with the entity name; only OK copies the
			// values into the new entity and adds it.
			Form form = InteractionUtils.scan(entityMeta.getName(), inputs);
			if (ModalResult.OK == form.getModalResult()) {
			    EntityUtils.updateEntity(inputs, entity);
			    getEntityCollection().add(entity);
			    recreateGrid();
			}
		    } catch (Exception e) {
			throw new RuntimeException(e);
		    }

		}
	    });
	    headBar.addChild(createButton);
	}

    }

    protected void createActionCell(Cell cell, final T entity) {
	super.createActionCell(cell, entity);
	if (enabledRowActionButtons.contains(ActionButtonEnum.DELETE)) {
	    Button deleteBtn = new Button();
	    String caption = I18nUtils.getI18nText("Delete", "entityGrid.delete");
	    deleteBtn.setCaption(caption);
	    // The row's entity is captured when the cell is built, so each button acts on its own row.
	    deleteBtn.addClickListener(new ClickEventListener() {
		@Override
		public void onClick(Component source) {
		    // Only YES deletes; any other answer leaves the row untouched.
		    if (InteractionUtils.confirm("Are you sure to delete it?") == ModalResult.YES) {
			getEntityCollection().remove(entity);
			recreateGrid();
		    }
		}
	    });
	    cell.addChild(deleteBtn);
	}
	if (enabledRowActionButtons.contains(ActionButtonEnum.EDIT)) {
	    Button editBtn = new Button();
	    String caption = I18nUtils.getI18nText("Edit", "EntityGrid.Edit");
	    editBtn.setCaption(caption);
	    editBtn.addClickListener(new ClickEventListener() {
		@Override
		public void onClick(Component source) {
		    // The form edits inputs built over the existing entity; values are written back and
		    // merged only on OK.
		    BeanInputs richObject = EntityUtils.createRichObject(entityMeta, entity);
		    List<Input> inputs = richObject.getInputs();
		    Form form = InteractionUtils.scan(entityMeta.getName(), inputs);
		    if (ModalResult.OK == form.getModalResult()) {
			EntityUtils.updateEntity(inputs, entity);
			getEntityCollection().merge(entity);
			recreateGrid();
		    }
		}
	    });
	    cell.addChild(editBtn);
	}
    }

    public Set<ActionButtonEnum> getEnabledActionButtons() {
	return enabledActionButtons;
    }

    public void setEnabledActionButtons(Set<ActionButtonEnum> enabledActionButtons) {
	// Stores the given set itself, so later changes to it count at the next head-bar build.
	this.enabledActionButtons = enabledActionButtons;
    }

    public Set<ActionButtonEnum> getEnabledRowActionButtons() {
	return enabledRowActionButtons;
    }

    public void setEnabledRowActionButtons(Set<ActionButtonEnum> enabledRowActionButtons) {
	this.enabledRowActionButtons = enabledRowActionButtons;
    }

    @Override
    public Object accept(ComponentVisitor visitor) {
	return visitor.visit(this);
    }
}
