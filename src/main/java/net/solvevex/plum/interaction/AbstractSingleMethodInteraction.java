package net.solvevex.plum.interaction;

import java.lang.reflect.Method;
import java.util.List;

import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.util.ReflectionUtils;

/**
 * Base for interactions that invoke a single method on the model, with that method's parameters
 * becoming the input fields.
 */
public abstract class AbstractSingleMethodInteraction extends AbstractInteraction {

	/* @param model
	 * non-null. model to be invoked.
	 * 
	 * */
	public AbstractSingleMethodInteraction(Object model) {
		this.model = model;
	}
	/* @param model
	 * non-null. model to be invoked.
	 * @param methodName
	 * non-null. method to be invoked.
	 * 
	 * */
	public AbstractSingleMethodInteraction(Object model,String methodName) {
		this.model = model;
		// The method is looked up by name on the model's runtime class, so it must exist there.
		this.method = ReflectionUtils.findMethod(model.getClass(), methodName);
	}
	protected Method method;
	public void setMethod(Method method) {
		this.method = method;
	}
	public Method getMethod() {
		return method;
	}
	
	protected Class[] viewClasses;
	public void setViewClasses(Class[] viewClasses) {
		this.viewClasses = viewClasses;
	}
	public Class[] getViewClasses() {
		return viewClasses;
	}
	
	/**
	 * create rich fields from current method.
	 * 
	 * */
	protected List<RichField> createInteractiveFields() {
		// Fields come from whatever method is held at call time, so setMethod before start changes
		// the form.
		return RichFieldFactory.create(method);
	}
	
}
