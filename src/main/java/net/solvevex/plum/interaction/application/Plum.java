package net.solvevex.plum.interaction.application;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.interaction.session.SessionManagerImpl;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.context.RepositoryContextUtils;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.viewgeneration.ViewFactory;

import org.apache.log4j.Logger;

/**
 * The application-wide parts: view factory, session manager, transaction executor, repository,
 * security service and OGNL root. start, stop and destroy may each be called more than once.
 */
public class Plum {
	private static Logger logger = Logger.getLogger(Plum.class);

	private ViewFactory viewFactory;
	private SessionManagerImpl sessionManager;
	private TransactionExecutor transactionExecutor;
	private Repository repository;
	private SecurityService securityService;
	private OgnlRoot ognlRoot;

	public Plum(ViewFactory viewFactory, SessionManagerImpl sessionManager,
			TransactionExecutor transactionExecutor, Repository repository,
			SecurityService securityService, OgnlRoot ognlRoot) {
		this.viewFactory = viewFactory;
		this.sessionManager = sessionManager;
		this.transactionExecutor = transactionExecutor;
		this.repository = repository;
		this.securityService = securityService;
		this.ognlRoot = ognlRoot;
	}

	/**
	 * Registers this Plum and its transaction executor and repository (those two only when set,
	 * so values registered by other means stay), then runs the session manager's idle monitor.
	 */
	public synchronized void start() {
		logger.info("starting plum");
		PlumApplicationContextUtils.setPlum(this);
		if (transactionExecutor != null) {
			ApplicationContextUtils.setTransactionExecutor(transactionExecutor);
		}
		if (repository != null) {
			RepositoryContextUtils.setRepository(repository);
		}
		sessionManager.start();
	}

	/**
	 * Destroys all sessions and ends the idle monitor. The Plum stays registered, so it can be
	 * started again.
	 */
	public synchronized void stop() {
		logger.info("stopping plum");
		sessionManager.stop();
	}

	/**
	 * Stops, then unregisters this Plum if it is the registered one.
	 */
	public synchronized void destroy() {
		stop();
		if (PlumApplicationContextUtils.getPlum() == this) {
			PlumApplicationContextUtils.setPlum(null);
		}
	}

	public ViewFactory getViewFactory() {
		return viewFactory;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public SecurityService getSecurityService() {
		return securityService;
	}

	public OgnlRoot getOgnlRoot() {
		return ognlRoot;
	}
}
