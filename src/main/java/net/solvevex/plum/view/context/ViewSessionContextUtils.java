/*
 * Keeps per-session view state in a Context under fixed keys: a WindowManager and a one-slot
 * AtomicReference that holds a pending ViewRefreshTask. init must run before the task methods,
 * because they read the reference it stores. The task methods then fill or empty that slot.
 */
package net.solvevex.plum.view.context;

import java.util.concurrent.atomic.AtomicReference;

import net.solvevex.common.Context;
import net.solvevex.plum.view.component.containers.window.ViewRefreshTask;
import net.solvevex.plum.view.component.containers.window.WindowManager;

import org.apache.log4j.Logger;

public class ViewSessionContextUtils {
	static Logger logger = Logger.getLogger( ViewSessionContextUtils.class);
	private static final String WINDOW_MANAGER = "windowManager";
	private static final String VIEW_REFRESH_TASK = "viewRefreshTask";
	
	public static WindowManager getWindowManager( Context sessionContext){
		return (WindowManager)sessionContext.search(WINDOW_MANAGER);
	}
	
	public static void setWindowManager( Context sessionContext, WindowManager windowManager)
	{
		sessionContext.set(WINDOW_MANAGER, windowManager);
	}
	
	
	private static AtomicReference<ViewRefreshTask> getViewRefreshTaskRef( Context sessionContext)
	{
		return (AtomicReference<ViewRefreshTask>)sessionContext.search(VIEW_REFRESH_TASK);
	}
	
	private static void setViewRefreshTaskRef( Context sessionContext, AtomicReference<ViewRefreshTask> viewRefreshTask)
	{
		sessionContext.set(VIEW_REFRESH_TASK, viewRefreshTask);
	}	
	
	public static void init( Context sessionContext)
	{
		  // Calling init again replaces the slot with a new empty one, which drops any task still
		  // pending.
		  AtomicReference<ViewRefreshTask> ref = new AtomicReference<ViewRefreshTask>();
		  setViewRefreshTaskRef( sessionContext, ref );
	}

	public static void setRefreshViewTask( Context sessionContext,ViewRefreshTask task)
	{
		AtomicReference<ViewRefreshTask>  ref = getViewRefreshTaskRef( sessionContext);
		logger.debug( "VewRefreshTask is set.");
		// Succeeds only while the slot is empty, so setting a task twice without a take in between
		// throws.
		boolean success = ref.compareAndSet( null, task);		
		if( !success)
		{
			throw new RuntimeException( "refresh view task is already set");
		}		
	}
	
	public static ViewRefreshTask takeRefreshViewFutureTask( Context sessionContext)
	{
		logger.debug( "VewRefreshTask is taken.");
		AtomicReference<ViewRefreshTask> ref = getViewRefreshTaskRef( sessionContext);
		// Returns the pending task, or null if none, and clears the slot so each task is taken
		// once.
		return ref.getAndSet( null);
	}
}
