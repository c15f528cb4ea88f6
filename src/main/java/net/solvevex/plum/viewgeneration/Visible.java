/*
 * Lets a model produce its own view component for a requested view class.
 */
package net.solvevex.plum.viewgeneration;

import net.solvevex.plum.view.component.Component;

public interface Visible {
    public Component toView(Class viewClass, ViewBuildContext context);
}
