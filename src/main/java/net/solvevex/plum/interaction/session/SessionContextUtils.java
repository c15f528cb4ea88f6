/*
 * Resolves the session context for the current thread: window event threads read it from their
 * event-thread context, and other threads read a thread-local value that callers set and remove.
 */
package net.solvevex.plum.interaction.session;

import net.solvevex.plum.view.component.containers.window.EventThreadContext;
import net.solvevex.plum.view.component.containers.window.WindowEventThread;

public class SessionContextUtils {

	private static ThreadLocal<SessionContext> threadLocalSessionContext = new ThreadLocal<>();

	public static SessionContext getCurrentSessionContext() {
		// On window event threads the thread-local is ignored, so set has no effect there;
		// elsewhere the result is null until set.
		if (Thread.currentThread() instanceof WindowEventThread) {
			return (SessionContext) EventThreadContext.getCurrentThreadContext().getSessionContext();
		} else {
			return threadLocalSessionContext.get();
		}
	}

	public static void setCurrentSessionContext(SessionContext sessionContext) {
		threadLocalSessionContext.set(sessionContext);
	}

	public static void removeCurrentSessionContext() {
		threadLocalSessionContext.remove();
	}
}
