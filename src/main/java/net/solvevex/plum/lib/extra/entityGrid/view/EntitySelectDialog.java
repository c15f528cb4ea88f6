package net.solvevex.plum.lib.extra.entityGrid.view;

import java.util.List;

import net.solvevex.plum.lib.extra.entityGrid.model.EntityCollection;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.layout.VerticalLayout;

/**
 * 实体选择对话框体
 * 
 * 
 */
public class EntitySelectDialog<T> extends Dialog {
	HorizontalLayout container;
	EntityGrid<T> grid;
	Button btnOk, btnCancel;
	VerticalLayout body;
	HorizontalLayout footer;

	/**
	 * 根据数据集合构造一个实体选择对话框
	 * 
	 * @param entityCollection
	 * @param selection
	 *            现有的选择
	 */
	public EntitySelectDialog(EntityCollection<T> entityCollection, List<T> selection) {
		// init must run first because it creates container, which the grid goes into.
		init();
		grid = new EntityGrid<T>();
		grid.init(entityCollection);
		// A null selection leaves the grid with nothing preselected.
		if (selection != null)
			grid.setSelection(selection, false);
		container.addChild(grid);
	}

	/**
	 * No grid is created here, so getSelection and setSelection need the other constructor.
	 */
	public EntitySelectDialog(Component view) {
		init();
		container.addChild(view);
	}

	private void init() {
		body = new VerticalLayout();
		addChild(body);
		footer = new HorizontalLayout();
		addChild(footer);
		container = new HorizontalLayout();
		body.addChild(container);
		btnOk = new Button();
		btnOk.setCaption("OK");
		btnOk.addClickListener(new ClickEventListener() {

			@Override
			public void onClick(Component source) {
				closeDialog(ModalResult.OK);
			}
		});
		footer.addChild(btnOk);
		btnCancel = new Button();
		btnCancel.setCaption("Cancel");
		btnCancel.addClickListener(new ClickEventListener() {
			@Override
			public void onClick(Component source) {
				// The selection is cleared after closing, so reading it after Cancel does not
				// return the picks made in the dialog. A dialog built around a view has no grid.
				closeDialog(ModalResult.CANCEL);
				if (grid != null) {
					grid.clearSelection();
				}
			}
		});
		footer.addChild(btnCancel);

	}

	/**
	 * 获取选择的实体列表
	 * 
	 * @return
	 */
	public List<T> getSelection() {
		return grid.getSelection();

	}

	public void setSelection(List<T> selection) {
		grid.setSelection(selection, true);
	}

	public HorizontalLayout getContainer() {
		return container;
	}

	/**
	 * Only the reference changes. The new container is not added to body.
	 */
	public void setContainer(HorizontalLayout container) {
		this.container = container;
	}

}
