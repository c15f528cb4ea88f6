/*
 * Builder bound to one model class that can produce any class in a set of view classes.
 */
package net.solvevex.plum.viewgeneration;

import java.util.Set;

public interface PrivateViewBuilder extends ViewBuilder{
	Class getModelClass();
	Set<Class> getSupportedViewClasses();

}
