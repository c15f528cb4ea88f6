/*
 * Builds a settings form from a Config, laying out one five-cell grid row for each visible input:
 * name, editor, description, red error text and a save button. Each input is given its starting
 * value from the config's accessor at construction, and a save button writes back only its own row
 * after validating the whole form. validate() first fires "stateChange" on every editor, then
 * checks the visible inputs and refreshes their error labels. A separate result box below the
 * buttons shows whatever setResult() is given.
 */
package net.solvevex.plum.lib.extra.view.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.i18n.I18nUtils;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.input.viewclass.FormField;
import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.ClickEventListener;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.Label;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.layout.GridLayout;
import net.solvevex.plum.view.layout.HorizontalLayout;
import net.solvevex.plum.view.misc.Color;
import net.solvevex.plum.viewgeneration.ViewBuildContext;
import net.solvevex.plum.viewgeneration.ViewFactory;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

public class ConfigView extends Panel {
	/**
	 * The key under which each save button carries its own Input, so the shared listener code can
	 * tell which row was clicked.
	 */
	private static final String EXTRA_KEY_FIELD = "field";
	private GridLayout grid;
	private HorizontalLayout buttonBox;
	private HorizontalLayout resultBox;

	private List<Input> fields;
	private List<Component> fieldComponents = new ArrayList<Component>();
	private Map<String, Input> map = new HashMap<String, Input>();
	private Map<String, Label> errorLabelMap = new HashMap<String, Label>();
	private Config config;

	public ConfigView(Config config) {
		this.fields = config.getItems();
		this.config = config;
		init();
	}

	private void init() {
		ViewFactory viewFactory = PlumApplicationContextUtils.getViewFactory();

		// Five columns match the five children added per visible field, so each field fills
		// exactly one row.
		grid = new GridLayout(5);
		this.addChild(grid);

		buttonBox = new HorizontalLayout();
		this.addChild(buttonBox);

		resultBox = new HorizontalLayout();
		this.addChild(resultBox);

		for (Input field : fields) {
			// Values are loaded before the visibility check, so hidden fields also start from the
			// stored config value.
			Object fieldValue = config.getConfigItemAccessor().get(
					field.getName());
			field.setInitValue(fieldValue);
			field.initValue();

			// Hidden fields get no row, no map entry and no error label, so getInput() returns
			// null for them.
			if (!field.isVisible()) {
				continue;
			}

			map.put(field.getName(), field);

			Label label = new Label();
			label.setText(field.getName());
			grid.addChild(label);

			// The editor is whatever the view factory yields for this input under a
			// FormField-or-subtype view class.
			Component component = viewFactory.create(field,
					ViewClassExpressions.downToAny(FormField.class),
					ViewBuildContext.DEFAULT);
			this.fieldComponents.add(component);
			component.updateView();
			grid.addChild(component);

			Label labelDesc = new Label();
			labelDesc.setText(field.getDescription());
			grid.addChild(labelDesc);

			Label labelError = new Label();
			labelError.setColor(Color.RED);
			labelError.setText(field.getErrorsAsString());
			grid.addChild(labelError);
			this.errorLabelMap.put(field.getName(), labelError);
			// Save runs validate(), which shows the errors of every row, and writes this row's field
			// only when it has none.
			Button saveBtn = new Button(I18nUtils.getI18nText("Save",
					"configView.save"));
			saveBtn.addClickListener(new ClickEventListener() {
				@Override
				public void onClick(Component source) {
					// The source is the clicked button, whose extra attribute holds the Input of
					// its own row.
					Input field = (Input) source.getExtraAttribute(EXTRA_KEY_FIELD);
					validate();
					if (field.hasErrors()) {
						return;
					}
					// The UI value is stored only after the full-form check finds this field free
					// of errors, even if other rows still show errors.
					config.getConfigItemAccessor().set(field.getName(),
							field.getUIValue());
				}
			});
			saveBtn.setExtraAttribute(EXTRA_KEY_FIELD, field);
			grid.addChild(saveBtn);
		}
	}

	public List<Input> getFields() {
		return fields;
	}

	public Input getInput(String name) {
		return map.get(name);
	}

	public boolean contains(List<Input> inputs) {
		// An empty list yields true.
		return this.fields.containsAll(inputs);
	}

	public void setResult(String result) {
		// The text replaces any earlier result rather than adding to it.
		resultBox.removeAllChildren();
		Label label = new Label(result);
		resultBox.addChild(label);
	}

	public void setResult(Object result) {
		ViewFactory factory = PlumApplicationContextUtils.getViewFactory();

		// If the factory yields no view, the result box is simply left empty.
		Component view = factory.create(result,
				ViewClassExpressions.any(), ViewBuildContext.DEFAULT);

		this.resultBox.removeAllChildren();
		if (view != null) {
			this.resultBox.addChild(view);
		}

		markDirty();
	}

	private void updateFieldValues() {
		for (Component comp : this.fieldComponents) {
			// Editors hear this event before validation reads the inputs, so listeners on it run
			// first.
			comp.notifyEventListeners("stateChange");
		}
	}

	/**
	 * Errors are cleared before the state-change events, so errors raised by those events survive,
	 * and for such fields validate() is skipped. For example, a field flagged during the events
	 * keeps that error and counts once. Hidden fields are cleared but never checked; the result is
	 * true only when no visible field has errors.
	 */
	public boolean validate() {
		for (Input field : fields) {
			field.clearErrors();
		}

		updateFieldValues();
		int errorCount = 0;
		for (Input field : fields) {
			if (!field.isVisible()) {
				continue;
			}

			if (!field.hasErrors()) {
				field.validate();
			}

			String errorText;
			if (field.hasErrors()) {
				errorCount++;
				errorText = field.getErrorsAsString();
			} else {
				errorText = "";
			}

			Label errorLabel = this.errorLabelMap.get(field.getName());
			errorLabel.setText(errorText);
		}
		return errorCount == 0;
	}

	public void reset() {
		for (Input field : fields) {
			// Restores the value given at construction; the accessor is not read again.
			field.initValue();
			field.clearErrors();
			// invisible fields have no error label
			Label labelError = this.errorLabelMap.get(field.getName());
			if (labelError != null) {
				labelError.setText("");
			}
		}
		updateView(true);
		markDirty();
	}
}
