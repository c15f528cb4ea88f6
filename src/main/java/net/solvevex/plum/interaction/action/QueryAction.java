/*
 * Runs one model method the way DialogAction does, prompting only for fields the current form does
 * not already hold. The values go to the method unchecked, and any result is shown through inform
 * as a plain string. A cancelled prompt returns without invoking the method.
 */
package net.solvevex.plum.interaction.action;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.view.component.containers.window.ModalResult;

import org.apache.log4j.Logger;

/**
 * Same flow as DialogAction but with no validation, and the result is shown as text.
 */
public class QueryAction extends AbstractSingleMethodInteraction {
	public QueryAction(Object model) {
		super(model);
	}
	public QueryAction(Object model,String methodName) {
		super(model,methodName);
	}
	private static Logger logger = Logger.getLogger(QueryAction.class);
	@Override	
	public void start() {
		InteractionManager interactionManager = this.getInteractionManager();	
		Form form = this.getInteractionManager().getCurrentForm();
		List<RichField> inputs = this.createInteractiveFields();	
		if((inputs.size()>0)&& (form == null || form.contains(inputs)==false)){
			form = interactionManager.scan(inputs);	
			if(form.getModalResult()==ModalResult.CANCEL ){
				return;
			}
		}
		Object[] parameters = new Object[inputs.size()];
		for(int i=0;i<inputs.size();i++){
			parameters[i] = inputs.get(i).getValue();
		}
		
		try{
			Object result = method.invoke(model,parameters);
			// Every non-void method reports its result, and a null result still produces an inform
			// call with an empty string.
			if(method.getReturnType()!=void.class){
				String s = (result==null)?"":result.toString();
				interactionManager.inform(s);
			}
		}catch(Exception e){
			e.printStackTrace();
			logger.error(e);
			// Reflection wraps the model method's own exception, so its cause supplies the message
			// shown after error:.
			Throwable cause=e instanceof InvocationTargetException?e.getCause():e;
			interactionManager.inform("error:"+cause.getMessage());
		}
		
	}	
	

	
	
}
