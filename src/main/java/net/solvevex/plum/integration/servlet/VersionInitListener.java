/*
 * On context start, reads the application version through VersionUtils and stores it in
 * ApplicationContextUtils; shutdown needs no cleanup.
 */
package net.solvevex.plum.integration.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import net.solvevex.common.ApplicationContextUtils;

public class VersionInitListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent sce) {

		String version = VersionUtils.getVersion(sce.getServletContext());
		ApplicationContextUtils.setVersion(version);
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}

}
