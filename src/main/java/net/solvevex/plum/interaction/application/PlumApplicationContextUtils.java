package net.solvevex.plum.interaction.application;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.security.SecurityService;
import net.solvevex.plum.viewgeneration.ViewFactory;

/**
 * Typed access to the Plum registered in the shared application context, and to the parts it
 * holds. The part getters need a registered Plum.
 */
public class PlumApplicationContextUtils {
	public final static String KEY_PLUM = "Plum";

	/**
	 * Null when no Plum is registered.
	 */
	public static Plum getPlum() {
		return (Plum) ApplicationContextUtils.getApplicationContext().search(KEY_PLUM);
	}

	public static void setPlum(Plum plum) {
		ApplicationContextUtils.getApplicationContext().set(KEY_PLUM, plum);
	}

	public static ViewFactory getViewFactory() {
		return getPlum().getViewFactory();
	}

	public static SessionManager getSessionManager() {
		return getPlum().getSessionManager();
	}

	public static SecurityService getSecurityService() {
		return getPlum().getSecurityService();
	}

	public static OgnlRoot getOgnlRoot() {
		return getPlum().getOgnlRoot();
	}
}
