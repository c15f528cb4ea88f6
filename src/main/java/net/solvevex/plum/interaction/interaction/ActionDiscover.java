/*
 * Walks a model and, recursively, the values of its Module-annotated fields. Every public
 * Action-annotated method is reported to the listener together with the name of the module it was
 * found in.
 */
package net.solvevex.plum.interaction.interaction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.solvevex.plum.interaction.annotation.Action;
import net.solvevex.plum.interaction.annotation.Module;
import net.solvevex.plum.interaction.annotation.View;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

public class ActionDiscover {
	private static Logger logger=Logger.getLogger(ActionDiscover.class);

	private Object rootModel;

	private ActionDiscoverListener listener;
	
	public ActionDiscover(Object rootModel,ActionDiscoverListener listener) {

		this.rootModel=rootModel;
		this.listener=listener;
	}
	
	/**
	 *搜索和登记其下模型层级topModel下面的action
	 */
	public void scan(){
		// The root model is scanned under an empty module name.
		scanActions("", rootModel);
	}
	


	private void scanActions(String moduleName,Object model){
		
		Class modelClass=model.getClass();
		
		View viewAnnotation=(View) modelClass.getAnnotation(View.class);
		
		Field[] fields=modelClass.getDeclaredFields();
		// Only fields declared on the model's own class are checked, and each module is read
		// through its bean getter; a null module aborts the scan.
		for(Field field:fields){
			Module moduleAnnotation=field.getAnnotation(Module.class);
			if(moduleAnnotation!=null){
				Class fieldType=field.getType();
				try {
					Object fieldValue=PropertyUtils.getProperty(model, field.getName());
					if(fieldValue==null){
						throw new RuntimeException("module is null.");
					}
					// Nested modules are scanned before this model's methods and report under
					// their own module name, not their parent's.
					scanActions(moduleAnnotation.name(), fieldValue);	
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		
		Method [] methods=modelClass.getMethods();
		
		for(Method method:methods){
			Action actionAnnotation=method.getAnnotation(Action.class);
			
			if(actionAnnotation!=null){
				Class interactionClass=actionAnnotation.clazz();
				
				listener.onFoundAction(moduleName,actionAnnotation, interactionClass, model, method);
			}
		}
	
	}

	
}
