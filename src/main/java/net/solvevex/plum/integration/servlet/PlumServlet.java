/*
 * Serves Plum view traffic over HTTP. Each GET or POST finds or creates the WebViewAgent stored in
 * the caller's HTTP session and hands the request to it. A POST body is first turned into a
 * ListValueMap by RequestParser, and that map is passed along with the request. The agent timeout
 * is read from the "timeout" init parameter in init, which the container runs before any request.
 */
package net.solvevex.plum.integration.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.solvevex.common.ListValueMap;
import net.solvevex.plum.integration.web.WebSessionContextUtils;
import net.solvevex.plum.integration.web.WebViewAgent;
import net.solvevex.plum.view.client.ViewSyncMode;

import org.apache.log4j.Logger;

@MultipartConfig
public class PlumServlet extends HttpServlet {
	static Logger logger = Logger.getLogger(PlumServlet.class);

	private String VIEW_NAME = "default";
	
	private static final String CONFIG_TIMEOUT = "timeout";
	/**
	 * Default used when there is no "timeout" init parameter; each new WebViewAgent gets this
	 * value.
	 */
	private int renderViewTimeout = 5000;
	
	@Override
	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		
		String timeoutString = config.getInitParameter(CONFIG_TIMEOUT);
		if (timeoutString != null) {
			// A non-numeric value makes Integer.valueOf throw NumberFormatException, and servlet
			// init fails.
			renderViewTimeout = Integer.valueOf(timeoutString);
		}
		
		// a non-positive timeout means waiting without limit
		if(renderViewTimeout <= 0){
			renderViewTimeout = Integer.MAX_VALUE;
		}
	}
	
	protected WebViewAgent prepareAgent(HttpServletRequest req) {
		// getSession() creates the session if there is none, so this id belongs to the same
		// session fetched below. One agent is kept per session and reused by later requests.
		String webSessionId = req.getSession().getId();

		HttpSession session = req.getSession(true);

		WebViewAgent webViewAgent = WebSessionContextUtils
				.getWebViewAgent(session);
		if (webViewAgent == null) {
			// A new agent gets the configured timeout, the session id and the view name "default".
			// It is stored in the session so the next request from this session finds it.
			webViewAgent = new WebViewAgent(renderViewTimeout,
					null, webSessionId, VIEW_NAME, true, null,
					ViewSyncMode.PULL);

			WebSessionContextUtils.setWebViewAgent(session, webViewAgent);
		}

		return webViewAgent;
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		WebViewAgent webViewAgent = this.prepareAgent(req);
		webViewAgent.doGet(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		RequestParser rp = new RequestParser();
		// The request body is parsed before the agent is looked up; the parsed map goes to the
		// agent's doPost together with the raw request.
		ListValueMap<String, Object> parameterMap = rp.parseRequest(req);

		WebViewAgent webViewAgent = this.prepareAgent(req);
		webViewAgent.doPost(req, resp, parameterMap);
	}

}
