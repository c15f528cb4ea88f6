/*
 * Static helpers that reach the ViewContext through a window's WindowManager, either directly from
 * the window or from an event thread's window.
 */
package net.solvevex.plum.view.context;

import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.component.containers.window.WindowEventThread;

public class ViewContextUtils {
	
	public static ViewContext getViewContext(Window window) {
		return window.getWindowManager().getViewContext();
	}

	public static ViewContext getViewContext(WindowEventThread eventThread) {
		return eventThread.getWindow().getWindowManager().getViewContext();
	}
}
