/*
 * Builds date input for a DateField as a DateTimePicker. The picker takes the field's format when
 * one is set and always takes its mode. An anonymous controller moves a Date between the field's
 * UI value and the picker. toStr renders the same value as text with the same pattern.
 */
package net.solvevex.plum.interaction.rich.field.viewBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.solvevex.plum.interaction.controller.AbstractController;
import net.solvevex.plum.interaction.rich.field.DateField;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.DateTimePicker;

public class DateFieldViewBuilder extends AbstractFieldViewBuilder {
	@Override
	protected Component createSingleInputView(final RichField input) {
		DateTimePicker dateTimePicker = new DateTimePicker();

		final DateField dateInput = (DateField) input;

		// With no format the picker keeps its own default, the same pattern toStr reads from a
		// fresh picker, so both show matching text.
		if (dateInput.getFormat() != null) {
			dateTimePicker.setFormat(dateInput.getFormat());
		}
		dateTimePicker.setMode(dateInput.getMode());

		new AbstractController<RichField, DateTimePicker>(input, dateTimePicker) {

			@Override
			public void updateViewState() {
				// The UI value is cast to Date, so it must be null or a Date.
				getView().setDatetime((Date) getModel().getUIValue());
			}

			@Override
			public void updateModelState() {
				getModel().setUIValue(getView().getDatetime());
			}
		};
		return dateTimePicker;
	}

	@Override
	protected String toStr(final RichField field) {
		DateField dateField = (DateField) field;
		// The field's format must be a SimpleDateFormat pattern; without one the picker's default is
		// used. A new formatter is made per call, so none is shared between threads.
		DateFormat df = new SimpleDateFormat(dateField.getFormat() != null ? dateField.getFormat() : new DateTimePicker().getFormat());
		// A null value gives an empty string rather than a formatted date.
		return field.getUIValue() == null ? "" : df.format(field.getUIValue());
	}

	@Override
	public Class getModelClass() {
		return DateField.class;
	}
}
