/*
 * Registry of adapter factories, indexed first by target class and then by adaptee class, so a
 * lookup needs both. add files each factory under its own pair of classes, replacing any factory
 * already registered for that pair.
 */
package net.solvevex.plum.viewgeneration;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ModelAdapterRegistry {
	private static final Logger logger = Logger.getLogger(ModelAdapterRegistry.class);

	
	private Map<Class, Map<Class, ModelAdapterFactory>> map = new HashMap<Class, Map<Class, ModelAdapterFactory>>();
	
	
	/**
	 * With createIfNull false, this returns null for an unknown class.
	 */
	private Map<Class, ModelAdapterFactory> getBizAdapterFactories(Class modelClass, boolean createIfNull){
		Map<Class, ModelAdapterFactory> value = map.get(modelClass);
		if (value == null && createIfNull) {
			value = new HashMap<Class, ModelAdapterFactory>();
			map.put(modelClass, value);
		}
		return value;
	}
	
	public void add(ModelAdapterFactory maf){
		getBizAdapterFactories(maf.getTargetClass(), true).put(maf.getAdapteeClass(), maf);		
	}
	
	public ModelAdapterFactory getModelAdapterFactory(Class modelClass, Class bizClass){
		// The first argument is looked up among target classes and the second among adaptee
		// classes; a miss at either level returns null.
		Map<Class, ModelAdapterFactory> bizFactoryMap = map.get(modelClass);
		
		if (bizFactoryMap != null) {
			
			return bizFactoryMap.get(bizClass);
		}
		
		return null;
	}
	
	
	
	

}
