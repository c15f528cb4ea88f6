/*
 * Ties the Plum application to the web container's lifecycle. At context start it records the
 * application version and builds a Plum through PlumFactory. At context stop it destroys the Plum
 * fetched from PlumApplicationContextUtils, since no reference is kept from startup. At session
 * end it hands the session to a SessionListener.
 */
package net.solvevex.plum.integration.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.integration.web.SessionListener;
import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.application.PlumFactory;

public class PlumServletListener implements ServletContextListener,
		HttpSessionListener {

	/**
	 * Context init parameter that names the default session model class; it is null when absent
	 * and is passed on as is.
	 */
	private static final String DEFAULT_SESSION_MODEL_CLASS_NAME = "defaultSessionModelClassName";

	private SessionListener sessionListener = new SessionListener();

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		String version = VersionUtils.getVersion(sce.getServletContext());
		ApplicationContextUtils.setVersion(version);

		String defaultSessionModelClassName = sce.getServletContext()
				.getInitParameter(DEFAULT_SESSION_MODEL_CLASS_NAME);

		// Only the default session model class is supplied; the other five constructor arguments
		// are null, and the result of create is not kept here.
		PlumFactory plumFactory = new PlumFactory(null,
				defaultSessionModelClassName, null, null, null, null);
		plumFactory.create();
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		Plum plum = PlumApplicationContextUtils.getPlum();
		plum.destroy();
	}

	@Override
	public void sessionCreated(HttpSessionEvent se) {
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		sessionListener.onHttpSessionDestroyed(se.getSession());
	}
}
