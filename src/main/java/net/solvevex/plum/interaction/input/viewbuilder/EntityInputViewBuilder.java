/*
 * Builds views for entity inputs. A single entity is edited in a BeanInputView built from the
 * input's item class and current value, with an anonymous controller copying the value both ways.
 * When the input is offered as a choice list, the options are built from the input's own option
 * list, and a repository from RepositoryContextUtils must be available. Collections of entities
 * are delegated to the ViewFactory as a CollectionFormField.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import java.util.List;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.EntityInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.view.BeanInputView;
import net.solvevex.plum.interaction.input.viewclass.CollectionFormField;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.view._abstract.components.listbox.option.EntityOptions;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.viewgeneration.ViewFactory;

public class EntityInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createSingleKeyinView(final Input field) {
		EntityInput entityInput=(EntityInput)field;
		
		BeanInputView beanFieldView=new BeanInputView(field.getItemClass(),field.getUIValue());
		AbstractController controller = new AbstractController<Input,BeanInputView>(
				field, beanFieldView) {

			@Override
			public void updateViewState() {
				this.getView().setValue(this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				this.getModel().setUIValue(this.getView().getValue());
			}
		};
		
		return beanFieldView;
	}

	@Override
	public Class getModelClass() {
		return EntityInput.class;
	}
	
	@Override
	protected Options createOptions(Input input, List<?> optionValues, List<Component> optionViews) {
		Repository repo = RepositoryContextUtils.getRepository();
		// Entity options cannot be offered without a repository, so a missing one fails fast with
		// a RuntimeException before any options are built.
		if (repo == null) {
			throw new RuntimeException("Repository not initialized, input type of 'Entity' is not supported.");
		}
		EntityInput entityInput = (EntityInput) input;		
		List entityList = input.getOptions();
		// The entity list comes from input.getOptions(), not from the optionValues argument. The
		// input's nullable flag and item class are passed along to EntityOptions.
		return new EntityOptions(entityList, input.isNullable(), entityInput.getItemClass());
	}
	
	
	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		ViewFactory viewFactory=PlumApplicationContextUtils.getViewFactory();
		return (AbstractFieldView)viewFactory.create(field, CollectionFormField.class);
	}


}
