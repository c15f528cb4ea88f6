/*
 * Resolves the current session per thread: window event threads find it through their view
 * context, and other threads read a thread-local set by attachToThread and cleared by
 * detachFromThread.
 */
package net.solvevex.plum.interaction.session;

import net.solvevex.plum.view.component.containers.window.WindowEventThread;
import net.solvevex.plum.view.context.ViewContext;
import net.solvevex.plum.view.context.ViewContextUtils;

/**
 * Session运行时的辅助功能.
 * 
 * 
 */
public class SessionUtils {
	private static ThreadLocal<Session> threadLocalSession = new ThreadLocal<Session>();

	/**
	 * 获取当前的Session. 要求只能在Session线程内.
	 */
	public static Session getCurrentSession() {
		// 如果当前线程是WindowEventThread的话, 就从与其关联的视图上下文获取当前会话.
		// 因为Window初始化时会显示一些可视组件, 这就需要为事件线程指定当前会话. 而此时并不知道要用哪一个.
		if (Thread.currentThread() instanceof WindowEventThread) {
			WindowEventThread eventThread = (WindowEventThread) Thread.currentThread();
			ViewContext viewContext = ViewContextUtils.getViewContext(eventThread);

			SessionContext sessionContext = (SessionContext) viewContext.getSessionContext();
			return sessionContext.getSession();
		}
		else {
			// Returns null on a thread that never called attachToThread or was detached, and
			// getCurrentSessionContext then fails.
			return threadLocalSession.get();
		}
	}

	/**
	 * 获取当前的SessionContext. 要求必须在Session线程内调用.
	 */
	public static SessionContext getCurrentSessionContext() {
		return getCurrentSession().getContext();
	}

	/**
	 * 为当前线程设置session.
	 */
	public static void attachToThread(Session session) {
		threadLocalSession.set(session);
	}

	/**
	 * 从当前线程清除session.
	 */
	public static void detachFromThread() {
		// remove rather than set(null) drops the thread's entry, which matters for pooled threads
		// that outlive a session.
		threadLocalSession.remove();
	}
}
