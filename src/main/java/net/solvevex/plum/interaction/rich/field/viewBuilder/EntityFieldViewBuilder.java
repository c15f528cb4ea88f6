/*
 * Builds single-entity input as a dropdown listing every entity of the field's item class from the
 * repository. A controller copies the selected object to and from the field's UI value. Collection
 * input is delegated to the application's view factory, which is asked for a CollectionFormField
 * view of the field.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.EntityField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.interaction.rich.field.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.rich.field.viewclass.CollectionFormField;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.view._abstract.components.listbox.option.EntityOptions;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.ObjectOptions;
import net.solvevex.plum.viewgeneration.ViewFactory;

public class EntityFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		Repository repo = RepositoryContextUtils.getRepository();
		// Without a repository there is no source of options, so view building fails with a
		// RuntimeException instead of showing an empty list.
		if (repo == null) {
			throw new RuntimeException(
					"Repository not initialized, input type of 'Entity' is not supported.");
		}
		EntityField entityInput = (EntityField) input;
		Collection collection = repo.getCollection(entityInput.getItemClass());
		DropdownList dlist = new DropdownList();

		// The options are the complete result of getAll for the item class, so every stored entity
		// of that class is listed.
		List entityList = collection.getAll();
		// The null is inserted at index 0 so the empty choice comes first; for example, three
		// entities become four options with the empty one on top.
		if (input.isNullable()) {
			entityList.add(0, null);
		}
		ObjectOptions options = new EntityOptions(entityList,
				entityInput.getItemClass());
		dlist.setOptions(options);

		new AbstractController<RichField, DropdownList>(input, dlist) {
			@Override
			public void updateViewState() {
				getView().setSelectedValue(getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getSelectedValue());
			}
		};
		return dlist;
	}

	@Override
	protected AbstractFieldView createCollectionInputViewInstance(
			RichField field) {
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();
		return (AbstractFieldView) viewFactory.create(field,
				CollectionFormField.class);
	}

	@Override
	public Class getModelClass() {
		return EntityField.class;
	}
}
