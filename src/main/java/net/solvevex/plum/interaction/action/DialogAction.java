/*
 * Runs one model method as a dialog. When the method has input fields that the current form lacks,
 * it asks the interaction manager to scan them from the user. It then reads the field values as
 * arguments, validates every field, invokes the method reflectively on the model, and reports the
 * result or the error through the interaction manager. A cancelled scan or any failed validation
 * returns before the method is called.
 */
package net.solvevex.plum.interaction.action;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.solvevex.plum.interaction.AbstractSingleMethodInteraction;
import net.solvevex.plum.interaction.Form;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.rich.field.RichField;
import net.solvevex.plum.view.component.ListView;
import net.solvevex.plum.view.component.containers.window.ModalResult;
import net.solvevex.plum.viewgeneration.classexpr.ViewClassExpressions;

import org.apache.log4j.Logger;

public class DialogAction extends AbstractSingleMethodInteraction {
	public DialogAction(Object model) {
		super(model);
	}
	public DialogAction(Object model,String methodName) {
		super(model,methodName);
	}
	private static Logger logger = Logger.getLogger(DialogAction.class);
	@Override	
	public void start() {
		InteractionManager interactionManager = this.getInteractionManager();	
		Form form = this.getInteractionManager().getCurrentForm();
		List<RichField> inputs = this.createInteractiveFields();	
		// A form that already holds these fields is reused as is, and a method with no fields
		// skips the prompt.
		if((inputs.size()>0)&&(form == null || form.contains(inputs)==false)){
		form = interactionManager.scan(inputs);	
		if(form.getModalResult()==ModalResult.CANCEL ){
			return;
		}
		}	

		// Arguments are positional: entry i of inputs becomes argument i of the invoke call.
		Object[] parameters = new Object[inputs.size()];
		for(int i=0;i<inputs.size();i++){
			parameters[i] = inputs.get(i).getValue();
		}
		
		//validate:
		int errorCount = 0;
		// Messages from failing fields are joined into one string; for example, field age with
		// errors required and too small gives age:required;too small;.
		StringBuilder validationErrors = new StringBuilder();
		for(RichField field : inputs){
			if(field.validate()==false){
				errorCount++;
				validationErrors.append(field.getName()+":");
				for(String errMsg:field.getValidationErrors()){
					validationErrors.append(errMsg + ";");
				}
			}
		}
		// One failing field is enough: the joined messages are shown together and the method is
		// not invoked.
		if(errorCount>0){
			interactionManager.inform(validationErrors.toString());
			return;
		}
		
		try{
			Object result = method.invoke(model,parameters);
			if(method.getReturnType()!=Void.class && result!=null){
				interactionManager.inform("Result",result,ViewClassExpressions.downToAny(ListView.class));
			}
		}catch(Exception e){
			e.printStackTrace();
			logger.error(e);
			// The model method's own exception carries the message, not the reflection wrapper.
			Throwable cause=e instanceof InvocationTargetException?e.getCause():e;
			interactionManager.inform("error:"+cause.getMessage());
		}
		
	}	

	



}
