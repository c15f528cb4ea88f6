package net.solvevex.plum.interaction.session;

import java.util.Locale;
import java.util.UUID;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.common.Context;
import net.solvevex.common.IndexedList;
import net.solvevex.common.ListEx;
import net.solvevex.plum.view.state.ViewState;

/**
 * <code>SessionManager</code>的简单实现.
 * 
 * 
 */
public class SessionManagerImpl implements SessionManager {
	private IndexedList<String, Session> sessionList;
	private Context applicationContext;
	private String defaultModelClassName;
	private IdleSessionMonitorThread idleSessionMonitorThread;

	/**
	 * Starts the idle monitor right away. Each instance runs its own monitor thread, and that
	 * thread stops only when interrupted (see stop).
	 */
	public SessionManagerImpl() {
		this.sessionList = new IndexedList<String, Session>();
		this.applicationContext = ApplicationContextUtils.getApplicationContext();

		start();
	}

	/**
	 * Starts a new idle monitor thread unless one is running.
	 */
	public void start() {
		if (idleSessionMonitorThread == null) {
			this.idleSessionMonitorThread = new IdleSessionMonitorThread(this);
			this.idleSessionMonitorThread.start();
		}
	}

	/**
	 * Destroys every session and ends the idle monitor thread. start may be called again later.
	 */
	public void stop() {
		for (Session session : getSessionList()) {
			destroySession(session);
		}
		if (idleSessionMonitorThread != null) {
			idleSessionMonitorThread.interrupt();
			idleSessionMonitorThread = null;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.solvevex.plum.interaction.session.SessionManager#getSessionList()
	 */
	@Override
	public ListEx<Session> getSessionList() {
		// Returns a copy, so callers such as the idle monitor iterate without touching the
		// internal list while sessions are added or removed.
		ListEx<Session> listEx = new ListEx<Session>(SessionContext.class);
		listEx.addAll(sessionList.getList());
		return listEx;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.solvevex.plum.interaction.session.SessionManager#size()
	 */
	@Override
	public int size() {
		return sessionList.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.solvevex.plum.interaction.session.SessionManager#createSession (net.solvevex.plum.interaction.session.SessionConfig, java.util.Locale, net.solvevex.plum.view.state.ViewState)
	 */
	@Override
	public Session createSession(SessionConfig config, Locale locale, ViewState viewState) {
		// Order matters: the session is registered and attached to the calling thread before its
		// view is built. That way, code run during view creation can reach it through
		// SessionUtils.getCurrentSession.
		Session session = new Session(applicationContext);
		session.setId(UUID.randomUUID().toString());
		session.active();

		SessionContext sessionContext = session.getContext();
		sessionContext.setLocale(locale);
		sessionList.put(session.getId(), session);

		SessionUtils.attachToThread(session);

		// A null config falls back to defaultModelClassName, which throws if no name has been set.
		if (config == null) {
			config = createDefaultSessionConfig();
		}

		// If view creation throws, the session remains registered and attached to this thread.
		InteractionService.createSessionView(sessionContext, config, viewState);

		return session;
	}

	private SessionConfig createDefaultSessionConfig() {
		if (defaultModelClassName == null || defaultModelClassName.isEmpty()) {
			throw new RuntimeException("no default model class name is set.");
		}
		else {
			return new SessionConfig(defaultModelClassName);
		}
	}

	/**
	 * @return the defaultModelClassName
	 */
	public String getDefaultModelClassName() {
		return defaultModelClassName;
	}

	/**
	 * @param defaultModelClassName the defaultModelClassName to set
	 */
	@Override
	public void setDefaultModelClassName(String defaultModelClassName) {
		this.defaultModelClassName = defaultModelClassName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.solvevex.plum.interaction.session.SessionManager#getSession(java.lang.String)
	 */
	@Override
	public Session getSession(String id) {
		return sessionList.get(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see net.solvevex.plum.interaction.session.SessionManager#destroySession (net.solvevex.plum.interaction.session.Session)
	 */
	@Override
	public void destroySession(Session session) {
		// Only the list entry and the view are cleared; any thread the session was attached to
		// keeps it.
		sessionList.remove(session.getId());
		InteractionService.destroySessionView(session);
	}
}
