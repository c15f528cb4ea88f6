/*
 * Keeps view-wide objects in the underlying context under fixed keys: a session context, a window
 * manager and a one-slot holder for a pending ViewRefreshTask. The constructor stores the holder
 * once. setRefreshViewTask and takeRefreshViewFutureTask then share it as a handoff, so a task
 * must be taken before another can be set.
 */
package net.solvevex.plum.view.context;

import java.util.concurrent.atomic.AtomicReference;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;
import net.solvevex.plum.view.component.containers.window.ViewRefreshTask;
import net.solvevex.plum.view.component.containers.window.WindowManager;

import org.apache.log4j.Logger;

public class ViewContext extends ContextImpl {

	static Logger logger = Logger.getLogger(ViewContext.class);
	private static final String SESSION_CONTEXT = "sessionContext";
	private static final String WINDOW_MANAGER = "windowManager";
	private static final String VIEW_REFRESH_TASK = "viewRefreshTask";

	public ViewContext() {
		// Stored once at construction; the set and take methods read this same holder.
		AtomicReference<ViewRefreshTask> ref = new AtomicReference<>();
		setViewRefreshTaskRef(ref);
	}

	public Context getSessionContext() {
		return (Context) this.search(SESSION_CONTEXT);
	}

	public void setSessionContext(Context sessionContext) {
		this.set(SESSION_CONTEXT, sessionContext);
	}

	public WindowManager getWindowManager() {
		return (WindowManager) this.search(WINDOW_MANAGER);
	}

	public void setWindowManager(WindowManager windowManager) {
		this.set(WINDOW_MANAGER, windowManager);
	}

	private AtomicReference<ViewRefreshTask> getViewRefreshTaskRef() {
		return (AtomicReference<ViewRefreshTask>) this.search(VIEW_REFRESH_TASK);
	}

	private void setViewRefreshTaskRef(AtomicReference<ViewRefreshTask> viewRefreshTask) {
		this.set(VIEW_REFRESH_TASK, viewRefreshTask);
	}

	public void setRefreshViewTask(ViewRefreshTask task) {
		AtomicReference<ViewRefreshTask> ref = getViewRefreshTaskRef();
		logger.debug("VewRefreshTask is set.");
		// Atomic check-and-store that succeeds only when the slot is empty, so a second set before
		// a take throws.
		boolean success = ref.compareAndSet(null, task);
		if (!success) {
			throw new RuntimeException("refresh view task is already set");
		}
	}

	public ViewRefreshTask takeRefreshViewFutureTask() {
		logger.debug("VewRefreshTask is taken.");
		AtomicReference<ViewRefreshTask> ref = getViewRefreshTaskRef();
		// Returns the pending task and empties the slot in one atomic step, or returns null if no
		// task was set.
		return ref.getAndSet(null);
	}
}
