/*
 * Contract for building the main window from an array of business objects.
 */
package net.solvevex.plum.view.component.window;

import net.solvevex.plum.view.component.containers.window.MainWindow;

public interface ApplicationUIBuilder {

	public MainWindow createUI(BusinessObject[] businessObjects);
}
