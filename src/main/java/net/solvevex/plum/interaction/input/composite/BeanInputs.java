package net.solvevex.plum.interaction.input.composite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.interaction.input.Input;

import org.apache.commons.beanutils.PropertyUtils;

public class BeanInputs {
	
	private Object bean;
	private List<Input> inputs = new ArrayList<Input>();
	
	private Map<String,Input> inputMap = new HashMap<String,Input>();

	/**
	 * getInput reads the map built here, and setInputs builds it again.
	 */
	public BeanInputs(Object target, List<Input> inputs) {
		this.bean = target;
		this.inputs = inputs;
		
		for ( Input input : inputs ) {
			// If two inputs share a name, the later one is kept in the map.
			inputMap.put(input.getName(), input);
		}
	}

	/**
	 * @return the bean
	 */
	public Object getBean() {
		return bean;
	}

	/**
	 * @param bean the bean to set
	 */
	public void setBean(Object bean) {
		this.bean = bean;
	}

	/**
	 * @return the inputs
	 */
	public List<Input> getInputs() {
		return inputs;
	}

	/**
	 * @param inputs the inputs to set
	 */
	public void setInputs(List<Input> inputs) {
		this.inputs = inputs;
		inputMap.clear();
		for ( Input input : inputs ) {
			inputMap.put(input.getName(), input);
		}
	}
	
	public Input getInput(String name) {
		return inputMap.get(name);
	}

	/**
	 * Writes to the bean passed in, not the stored one. The first failure is wrapped and stops the
	 * loop, and properties already set stay set.
	 */
	public void save(Object bean) {
		for ( Input input : inputs ) {
			try {
				PropertyUtils.setProperty(bean, input.getName(), input.getValue());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
