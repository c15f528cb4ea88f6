/*
 * Context carried through view building that stores values by key: the owning component, the set
 * of builder classes in progress, a style set and per-object view option maps. The owner, builder
 * set and styles are read back with search, while class-keyed and option entries use get. Every
 * constructor puts a new empty builder set into the new context, which pushAndCheck and
 * popViewBuilderClass use to tell whether a builder class is already in progress.
 */
package net.solvevex.plum.viewgeneration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.view.component.Component;

public class ViewBuildContext extends ContextImpl{
	
	/**
	 * A public static instance, so anything stored in it is seen by every caller that uses
	 * DEFAULT.
	 */
	public static ViewBuildContext DEFAULT = new ViewBuildContext();
	
	private static final String VIEW_BUILDER_SET = "viewBuilderSet";
	private static final String OWNER = "owner";
	private static final String STYLES = "style";
	

	public ViewBuildContext(){
		this(null, null);
	}
	
	public ViewBuildContext(Context parentContext){
		this(parentContext, null);
	}
	
	public ViewBuildContext(Context parentContext, Component owner){
		super(parentContext);
		setOwner(owner);
		// Each context gets its own empty set.
		Set<Class<? extends ViewBuilder>> viewBuilderSet = new HashSet<Class<? extends ViewBuilder>>();
		setViewBuilderSet(viewBuilderSet);
	}
	
	public void set(Class clazz, Object val){
		// Keys by the fully qualified class name, so set(Foo.class, x) and get(Foo.class) share
		// one entry.
		String key = clazz.getName();
		set(key, val);
	}

	public <T> T get(Class<T> clazz){
		String key = clazz.getName();
		// Unchecked cast: a value of another type stored under this key fails only where the
		// caller uses the result.
		return (T) get(key);
	}
	
	@SuppressWarnings("unchecked")
	public Map<Object, Object> getAsViewOptions(Object obj){
		// Option maps are stored with the object itself as the key.
		return (Map<Object, Object>) get(obj);
	}
	
	public Object getViewOption(Object obj, Object optionName){
		Map<Object, Object> map = getAsViewOptions(obj);
		if (map != null) {
			return map.get(optionName);
		}
		return null;
	}
	
	public void setViewOption(Object obj, Object optionName, Object optionValue){
		Map<Object, Object> map = getAsViewOptions(obj);
		// The first option set for an object creates and stores its map; later calls add to that
		// same map.
		if (map == null) {
			map = new HashMap<Object, Object>();
			set(obj, map);
		}
		map.put(optionName, optionValue);
	}
	


	public ViewFactory getViewFactory() {
		return PlumApplicationContextUtils.getViewFactory();
	}
	
	@SuppressWarnings("unchecked")
	private Set<Class<? extends ViewBuilder>> getViewBuilderSet(){
		return (Set<Class<? extends ViewBuilder>>) search(VIEW_BUILDER_SET);
	}
	
	@SuppressWarnings("unused")
	private void setViewBuilderSet(Set<Class<? extends ViewBuilder>> set){
		set(VIEW_BUILDER_SET, set);

	}
	
	public boolean pushAndCheck(Class<? extends ViewBuilder> viewBuilderClass){
		
		Set<Class<? extends ViewBuilder>> viewBuilderSet = getViewBuilderSet();
		// Returns false when the class is already present, leaving the set unchanged; otherwise it
		// records the class and returns true. Each true result needs a matching
		// popViewBuilderClass, or later checks for that class keep returning false.
		if (viewBuilderSet.contains(viewBuilderClass)) {
			return false;
		}else{
			viewBuilderSet.add(viewBuilderClass);
			return true;
		}
		
	}

	public void popViewBuilderClass(Class<? extends ViewBuilder> viewBuilderClass){
		// Removing a class that is not present leaves the set as it is.
		getViewBuilderSet().remove(viewBuilderClass);
	}
	
	
	
	
	public Component getOwner(){
		// Can be null, because the no-argument and one-argument constructors store a null owner.
		return (Component) search(OWNER);
	}
	
	private void setOwner(Component owner){
		set(OWNER, owner);
	}

	@SuppressWarnings("unchecked")
	public Set<String> getStyles() {
		return (Set<String>) search(STYLES);
	}
	
	@SuppressWarnings("unchecked")
	public Set<String> getStyles(boolean createIfNull) {
		// With createIfNull true, a missing set is created and stored in this context, so later
		// reads see it.
		Set<String> set = (Set<String>) search(STYLES);
		if (set == null && createIfNull) {
			set = new HashSet<String>();
			setStyles(set);
		}
		return set;
	}

	public void setStyles(Set<String> styles) {
		this.set(STYLES, styles);
	}
	
	public void addStyle(String... styles){
		Set<String> set = getStyles(true);
		for (String style : styles) {
			set.add(style);
		}
	}
	
	public boolean hasStyle(String style){
		Set<String> styles = getStyles();
		// With no style set yet, no style counts as present.
		if (styles == null) {
			return false;
		}else{
			return styles.contains(style);
		}
	}
	


}
