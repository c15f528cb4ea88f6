/*
 * Callbacks for the discovery walk: a module found under a path, or an annotated method found on
 * an object.
 */
package net.solvevex.plum.interaction.action.builder;

import java.lang.reflect.Method;

public interface InteractionEntryDiscoverListener {
    public void onFoundField(String path, String moduleName, String moduleKey, int moduleIndex);

    public void onFoundMethod(String path, Object model, Method method);

}
