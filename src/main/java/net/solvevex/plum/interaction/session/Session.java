/*
 * Holds one runtime session: its id, last-activity timestamp, a pending view-refresh Future, and a
 * SessionContext built from the application context that points back to this session.
 */
package net.solvevex.plum.interaction.session;

import java.util.Date;
import java.util.concurrent.Future;

import net.solvevex.common.Context;

/**
 * 表示用户的一次运行时会话.
 * 
 * 
 */
public class Session {
	private SessionContext context;
	private Future<Object> refreshViewTask;
	private String id;
	private Date lastActiveTime;

	/**
	 * The context is linked back so code holding only the context can reach the session through
	 * getSession.
	 */
	public Session(Context applicationContext) {
		this.context = new SessionContext(applicationContext);
		context.setSession(this);
	}

	public SessionContext getContext() {
		return context;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Future<Object> getRefreshViewTask() {
		return refreshViewTask;
	}

	public void setRefreshViewTask(Future<Object> refreshViewTask) {
		this.refreshViewTask = refreshViewTask;
	}

	public void setLastActiveTime(Date lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public Date getLastActiveTime() {
		return lastActiveTime;
	}

	/**
	 * Resets the idle clock that the idle monitor compares against.
	 */
	public void active() {
		setLastActiveTime(new Date());
	}

	/**
	 * 在session超过一定时间内没有活动, 或其它需要时, 触发此事件.
	 * 默认情况下方法会结束会话视图的事件线程.
	 */
	public void onIdle() {
		getContext().getView().eliminateEventThread();
	}
}
