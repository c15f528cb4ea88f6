/*
 * Callback receiving each Action-annotated method found during discovery, with its module and
 * owning model.
 */
package net.solvevex.plum.interaction.interaction;

import java.lang.reflect.Method;

import net.solvevex.plum.interaction.annotation.Action;

public interface ActionDiscoverListener {

	public void onFoundAction(String moduleName,Action action,Class interaction,Object model,Method method);
}
