/*
 * Typed accessors over a parent-linked key-value context holding per-session data: the session
 * itself, creation time, model, main window, user id, client host, IP, agent and locale. Every
 * getter except getSession reads with search, while getSession reads with get; every setter writes
 * with set.
 */
package net.solvevex.plum.interaction.session;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import net.solvevex.common.Context;
import net.solvevex.common.ContextImpl;
import net.solvevex.plum.view.component.containers.window.MainWindow;

/**
 * 一个用户会话上下文.
 * 
 * 
 */
public class SessionContext extends ContextImpl implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Key strings under which values are stored; each property's getter and setter share one
	 * constant, so they stay paired.
	 */
	private static final String SESSION = "session";
	private static final String SESSION_CREATE_TIME = "session_create_time";
	private static final String SESSION_MODEL = "model";
	private static final String SESSION_VIEW = "view";
	private static final String SESSION_USER = "user";
	private static final String SESSION_CLIENT_HOST = "clientHost";
	private static final String SESSION_CLIENT_IP = "clientIp";
	private static final String SESSION_CLIENT_AGENT = "clientAgent";
	private static final String SESSION_LOCALE = "locale";
	private static final String SESSION_VIEW_STATE = "viewState";

	public SessionContext(Context parent) {
		super(parent);
		// Stamps the creation time once at construction; setCreateTime can overwrite it later.
		setCreateTime(new Date());
	}

	/**
	 * 获取当前会话.
	 */
	public Session getSession() {
		// Uses get rather than search, unlike the other getters; the Session constructor stores
		// the session here.
		return (Session) get(SESSION);
	}

	/**
	 * 设置当前会话.
	 */
	public void setSession(Session session) {
		set(SESSION, session);
	}

	/**
	 * 获取会话创建时间.
	 */
	public Date getCreateTime() {
		return (Date) search(SESSION_CREATE_TIME);
	}

	public void setCreateTime(Date createTime) {
		set(SESSION_CREATE_TIME, createTime);
	}

	public Object getModel() {
		return search(SESSION_MODEL);
	}

	public void setModel(Object model) {
		set(SESSION_MODEL, model);
	}

	public MainWindow getView() {
		// The cast expects whatever setView stored under this key to be a MainWindow;
		// InteractionService stores an AppView here.
		return (MainWindow) search(SESSION_VIEW);
	}

	public void setView(MainWindow view) {
		set(SESSION_VIEW, view);
	}

	public String getUserId() {
		return (String) search(SESSION_USER);
	}

	public void setUserId(String userId) {
		set(SESSION_USER, userId);
	}

	public String getClientHost() {
		return (String) search(SESSION_CLIENT_HOST);
	}

	public void setClientHost(String clientHost) {
		set(SESSION_CLIENT_HOST, clientHost);
	}

	public String getClientIp() {
		return (String) search(SESSION_CLIENT_IP);
	}

	public void setClientIp(String clientIp) {
		set(SESSION_CLIENT_IP, clientIp);
	}

	public String getClientAgent() {
		return (String) search(SESSION_CLIENT_AGENT);
	}

	public void setClientAgent(String clientAgent) {
		set(SESSION_CLIENT_AGENT, clientAgent);
	}

	public Locale getLocale() {
		return (Locale) search(SESSION_LOCALE);
	}

	public void setLocale(Locale locale) {
		set(SESSION_LOCALE, locale);
	}
}
