/*
 * Serves static files packed on the class path. A request URI under a URL prefix is rewritten to a
 * resource path under a class-path prefix, and the resource bytes are copied to the response. Both
 * prefixes come from init parameters with defaults, and init joins the URL prefix to the context
 * path. Paths with a ".." segment, and resources that don't exist, get a 404.
 */
package net.solvevex.plum.integration.servlet;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class StaticClassPathResourceServlet extends HttpServlet {

	private static final String URL_PATH_PREFIX = "urlPathPrefix";
	private static final String CLASS_PATH_PREFIX = "classPathPrefix";

	static Logger logger = Logger.getLogger(StaticClassPathResourceServlet.class);

	private String classPathPrefix;
	private String urlPathPrefix;

	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		
		urlPathPrefix = config.getInitParameter(URL_PATH_PREFIX);
		if(urlPathPrefix == null){
			urlPathPrefix = "/plumresources";
		}
		
		// The request URI includes the context path, so the prefix must include it too for
		// replaceFirst to match; for example, context "/app" gives "/app/plumresources".
		urlPathPrefix = config.getServletContext().getContextPath()+urlPathPrefix;

		classPathPrefix = config.getInitParameter(CLASS_PATH_PREFIX);
		if(classPathPrefix == null){
			classPathPrefix = "/net/solvevex/plum/view/web/plumresources";
		}
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		String uri = req.getRequestURI();
		// Example: "/app/plumresources/js/a.js" maps to
		// "/net/solvevex/plum/view/web/plumresources/js/a.js".
		String classPath = uri.replaceFirst(urlPathPrefix, classPathPrefix);
		// A ".." segment is refused before the class loader sees the path; segments are split on
		// either forward slash or backslash. If the URI does not start with the URL prefix, it
		// reaches the lookup unchanged.
		if (containsParentSegment(classPath)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// A name with a leading "/" is resolved from the class-path root rather than from this
		// class's package.
		InputStream in = this.getClass().getResourceAsStream(classPath);
		if (in == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			// No content type or length is set here; the finally block closes the stream even if
			// copying fails.
			IOUtils.copy(in, resp.getOutputStream());
		} finally {
			in.close();
		}
	}

	private static boolean containsParentSegment(String path) {
		// For example, "/x/../y" splits into "", "x", "..", "y" and returns true, while a name
		// like "a..b" is one segment and passes.
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return true;
			}
		}
		return false;
	}
}
