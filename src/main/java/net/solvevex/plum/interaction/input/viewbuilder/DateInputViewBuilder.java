package net.solvevex.plum.interaction.input.viewbuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.input.DateInput;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;

/**
 * Builds a DateTimePicker for DateInput. The input's mode is always applied; its format only when
 * set.
 */
public class DateInputViewBuilder extends AbstractInputViewBuilder {

	@Override
	protected Component createSingleKeyinView(final Input input) {
		DateTimePicker component=new DateTimePicker();
		
		DateInput dateInput=(DateInput)input;
		// With no format on the input, the picker keeps its own.
		if(dateInput.getFormat()!=null)
			component.setFormat(dateInput.getFormat());
		component.setMode(dateInput.getMode());
		AbstractController controller = new AbstractController<Input, DateTimePicker>(
				input, component) {
			@Override
			public void updateViewState() {
				// The UI value must be a java.util.Date or null for this cast.
				this.getView().setDatetime((java.util.Date)this.getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
	
				Date value=this.getView().getDatetime();
				this.getModel().setUIValue(value);

			}

		};
		return component;
	}

	@Override
	protected String toStr(Input field) {

		DateInput dateField=(DateInput)field;
		// No value gives empty text, and no format the picker's own, as the form shows them. The
		// format must be a valid SimpleDateFormat pattern. A new formatter is built on every call,
		// so none is shared between threads.
		if(field.getUIValue()==null)
			return "";
		DateFormat df=new SimpleDateFormat(dateField.getFormat()!=null ? dateField.getFormat()
				: new DateTimePicker().getFormat());
		return df.format(field.getUIValue());
		
	}
	
	@Override
	public Class getModelClass() {
		return DateInput.class;
	}

}
