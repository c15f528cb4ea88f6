/*
 * Builds an editable form from a Map<String, Object> and keeps the map in step with it.
 * InputFactory turns the map into inputs, the inherited build lays them out in a FormView, and a
 * "stateChange" listener writes the inputs back into the caller's map object.
 */
package net.solvevex.plum.viewgeneration.viewbuilder;

import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.InputFactory;
import net.solvevex.plum.interaction.input.Input;
import net.solvevex.plum.interaction.view.component.containers.window.FormView;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractEventListener;
import net.solvevex.plum.view.event.EventListener;
import net.solvevex.plum.viewgeneration.ViewBuildContext;

public class MapFormViewBuilder extends AbstractFormViewBuilder {
	
	@Override
	public Component build(Object model, ViewBuildContext context) {
		Map<String, Object> map = (Map<String, Object>)model;
		List<Input> fields = InputFactory.create(map);
		
		final FormView formView = build(fields, context);
		
		// copies the form's input values back into the map on every state change
		EventListener listener = new AbstractEventListener() {
		    @Override
			public void process(Component source, String eventName, Object... parameters) {
				// All inputs are written on each event, not only the changed one, and an input
				// name not yet in the map is added as a new key.
				for (Input field : formView.getAllInputs()) {
					String key = field.getName();
					Object val = field.getUIValue();
					map.put(key, val);
				}
			}
		};
		formView.addEventListener("stateChange", listener);
		
		return formView;
	}

	@Override
	public Class getModelClass() {
		return Map.class;
	}

}
