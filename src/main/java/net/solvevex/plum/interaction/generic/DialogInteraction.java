/*
 * Runs the model's bound method once. Any inputs are filled in through a modal form first, the
 * method is then invoked with their values, and a non-null result is shown read-only with a
 * ListView-based view. Failures are logged and reported to the user instead of rethrown.
 */
package net.solvevex.plum.interaction.generic;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.InteractiveField;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

/**
 * method的返回值被显示为只读以供察看的dialog interaction
 *
 */
public class DialogInteraction extends AbstractSingleMethodInteraction{

	public DialogInteraction(Object model) {
		super(model);
	}

	public DialogInteraction(Object model, String methodName) {
		super(model, methodName);
	}

	 private static Logger logger = Logger
				.getLogger(DialogInteraction.class);
	
	public void start() {
		InteractionManager interactionManager=getInteractionManager();

		Form form=getInteractionManager().getCurrentForm();

		List<InteractiveField> inputs=createInputs();
		// A form is scanned only when there are inputs that the current form does not already
		// hold; with no inputs the method is called with an empty argument array.
		if(inputs.size()>0&&(form==null||(!form.contains(inputs)))){
				form=interactionManager.scan(inputs);

				if(form.getModalResult()==ModalResult.CANCEL){
					//用户取消操作
					return;
				}

				

		}
		
		Object[] parameters=new Object[inputs.size()];
		for(int i=0;i<inputs.size();i++){
			parameters[i]=inputs.get(i).getValue();
		}

		try {
			
			Object result=method.invoke(model, parameters);
			
			if(method.getReturnType()!=Void.class&&result!=null){
				interactionManager.inform("Result", result,ViewClassExpressions.downToAny(ListView.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e);
			// Unwraps InvocationTargetException so the user sees the method's own message, e.g. a
			// thrown "bad id" becomes "error:bad id".
			Throwable cause=e instanceof InvocationTargetException?e.getCause():e;
			interactionManager.inform("error:"+cause.getMessage());
		}

	}


}
