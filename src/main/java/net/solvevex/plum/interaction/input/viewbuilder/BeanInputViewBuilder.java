/*
 * Builds views for bean-valued inputs. A single value is shown in a BeanInputView created from the
 * input's item class and current UI value. An anonymous controller copies that value between the
 * input and the view in either direction. Collections of beans are handed to the application's
 * ViewFactory, which creates a CollectionFormField view for the input.
 */
package net.solvevex.plum.interaction.input.viewbuilder;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.BeanInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.collection.view.AbstractFieldView;
import net.solvevex.plum.interaction.input.view.BeanInputView;
import net.solvevex.plum.interaction.input.viewclass.CollectionFormField;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.viewgeneration.ViewFactory;

public class BeanInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createSingleKeyinView(final Input field) {
		BeanInput beanInput=(BeanInput)field;
		
		// The view is given the current UI value when it is constructed. The controller's
		// updateViewState sets it again from the model whenever that method is called.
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
		return BeanInput.class;
	}
	
	@Override
	protected AbstractFieldView createCollectionKeyinViewInstance(Input field) {
		ViewFactory viewFactory=PlumApplicationContextUtils.getViewFactory();
		// The cast assumes the factory returns an AbstractFieldView for CollectionFormField; any
		// other type fails with ClassCastException.
		return (AbstractFieldView)viewFactory.create(field, CollectionFormField.class);
	}

}
