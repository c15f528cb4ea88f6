package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.action.annotation.Action;

/**
 * Calls arrive in scan order: a module is always reported before anything inside it; path is "" at
 * the root, "/a/b" below.
 */
public interface ActionDiscoverListener {

	/**
	 * Invoked when module is discovered
	 * 
	 * @param path
	 * @param moduleName
	 * @param moduleKey
	 * @param moduleIndex
	 */
	void onFoundModule(String path, String moduleName, String moduleKey, int moduleIndex);

	/**
	 * Invoked when action is found event
	 * 
	 * @param path
	 *            action parent path
	 * @param interactionAnnotation
	 *            action annotation
	 * @param interactionClass
	 *            interaction class
	 * @param model
	 *            action parent model
	 * @param method
	 *            the method
	 */
	void onFoundAction(String path, Action interactionAnnotation, Class interactionClass, Object model, Method method);
}
