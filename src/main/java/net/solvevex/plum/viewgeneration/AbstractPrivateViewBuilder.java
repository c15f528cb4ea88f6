/*
 * Base for builders that serve several view classes: subclasses register the view classes they can
 * produce. The generic build picks the supported class that best fits the requested one and then
 * calls the subclass build with it. The model class argument plays no part in that choice.
 */
package net.solvevex.plum.viewgeneration;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.common.ClassUtils;
import net.solvevex.plum.view.component.Component;

public abstract class AbstractPrivateViewBuilder implements PrivateViewBuilder {
	protected Set<Class> supportedViewClasses = new HashSet<Class>();
	

	protected void addSupportedViewClasses(Class... klasses){
		for (Class cls : klasses) {
			this.supportedViewClasses.add(cls);
		}
	}
	
	
	


	@Override
	public Component build(Object model, Class modelClass, Class viewClass, ViewBuildContext context) {
		
		Class actualViewClass = findBestViewClass(viewClass);
		if (actualViewClass == null) {
			// No supported class fits, and null tells the caller this builder cannot serve the
			// request.
			return null;
		}
		
		return build(model, actualViewClass, context);
	}
	
	private Class findBestViewClass(Class expected) {
		
		// ClassUtils decides which candidate fits best when several are assignable.
		return ClassUtils.findMostAssignableClass(expected, getSupportedViewClasses());
	}

	public abstract Component build(Object model, Class viewClass, ViewBuildContext context);

	@Override
	public Set<Class> getSupportedViewClasses() {
		return supportedViewClasses;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The set's order is unspecified, so names appear in any order, and each one, including
		// the last, is followed by ", ".
		for (Class viewClass : getSupportedViewClasses()) {
			sb.append(viewClass.getSimpleName());
			sb.append(", ");
		}
		
		String modelClassName = this.getModelClass() == null ? "null" : getModelClass().getName();
		String viewClassNames = sb.toString();
		// Columns are padded to 32, 64 and 32 characters so that listings of builders line up.
		return String.format("%-32s: %-64s --> %-32s", getClass().getSimpleName(), modelClassName, viewClassNames);
	}


}
