/*
 * Finds the type to treat as a model's class, replacing an anonymous class with its first
 * interface, or with its superclass when it has none.
 */
package net.solvevex.plum.viewgeneration;

public class ModelClassUtils {

	public static Class getModelClass(Object model){
		Class modelClass = model.getClass();
		// For example, new Runnable(){} gives Runnable; named classes come back unchanged.
		if (modelClass.isAnonymousClass()) {
			Class[] interfaces = modelClass.getInterfaces();
			if (interfaces.length > 0) {
				modelClass = interfaces[0];
			}else{
				modelClass = modelClass.getSuperclass();			
			}
		}
    	return modelClass;
	}
	
	
	
}
