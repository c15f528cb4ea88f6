/*
 * Runs the model's bound method, collecting inputs through a modal form first when needed, and
 * reports the result as plain text through the interaction manager. A cancelled form stops before
 * the call, and failures are logged and shown as an error message.
 */
package net.solvevex.plum.interaction.generic;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.InteractiveField;
import net.solvevex.plum.view.component.containers.window.ModalResult;

import org.apache.log4j.Logger;

/**
 * method的返回值被转换为string
 *
 */
public class QueryAction extends AbstractSingleMethodInteraction{

	public QueryAction(Object model) {
		super(model);
	}

	public QueryAction(Object model, String methodName) {
		super(model, methodName);
	}

	 private static Logger logger = Logger
				 .getLogger(QueryAction.class);
	
	public void start() {
		InteractionManager interactionManager=getInteractionManager();

		Form form=getInteractionManager().getCurrentForm();

		List<InteractiveField> inputs=createInputs();
		if(inputs.size()>0&&(form==null||(!form.contains(inputs)))){
			form=interactionManager.scan(inputs);
			if(form.getModalResult()==ModalResult.CANCEL){
				//如果用户取消操作
				return;
			}
		}
		
		Object[] parameters=new Object[inputs.size()];
		for(int i=0;i<inputs.size();i++){
			parameters[i]=inputs.get(i).getValue();
		}

		try {
			
			Object result=method.invoke(model, parameters);
			// Any non-void method reports, even with a null result, which becomes an empty string;
			// e.g. a return of 42 is shown as "42".
			if(method.getReturnType()!=void.class){
				String text=result==null?"":result.toString();
				interactionManager.inform(text);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			// Unwrapped so the user sees the exception raised inside the method.
			Throwable cause=e instanceof InvocationTargetException?e.getCause():e;
			interactionManager.inform("error:"+cause.getMessage());
		}

	}


}
