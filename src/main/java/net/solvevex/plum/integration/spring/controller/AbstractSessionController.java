/*
 * Base for Spring MVC controllers that keep a Plum SessionContext in the HTTP session under a key
 * from getSessionId and pass each request to a WebViewAgent stored on that context. GET runs
 * prepareSession, which reuses the stored context or builds one inside a transaction from a
 * ViewState made of request parameters, attaches an agent if needed, and sets the agent's sync
 * mode. POST merges form fields and non-empty uploads into one multi-value map for the agent. If
 * no context exists, a stateful controller answers SESSION_EXPIRED and a stateless one builds a
 * context. When stateful is false, GET removes and destroys the context after rendering.
 */
package net.solvevex.plum.integration.spring.controller;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.common.ListValueMap;
import net.solvevex.common.WebPushService;
import net.solvevex.plum.integration.spring.WebUploadFile;
import net.solvevex.plum.integration.web.WebSessionContextUtils;
import net.solvevex.plum.integration.web.WebViewAgent;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.SessionConfig;
import net.solvevex.plum.interaction.session.SessionContext;
import net.solvevex.plum.interaction.session.SessionManager;
import net.solvevex.plum.repository.biz.SimpleExecutor;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.view.client.ViewSyncMode;
import net.solvevex.plum.view.component.id.IdGenerationType;
import net.solvevex.plum.view.state.ViewState;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartRequest;

public abstract class AbstractSessionController {
    /**
     * Ten minutes in milliseconds: 1000 × 60 × 10 = 600000, passed to each new WebViewAgent.
     */
    public static final int RENDER_VIEW_TIMEOUT = 1000 * 60 * 10;
    /**
     * The value is upper-cased before the enum lookup, so "push" selects PUSH.
     */
    public static final String PARAMETER_VIEW_SYNC_MODE = "_plum_view_mode";
    /**
     * Read only when a new context is created, never for an existing one.
     */
    public static final String PARAMETER_VIEW_STATE = "_plum_view_state";
    /**
     * Set to true by the constructor. When it is false, GET tears down the context after
     * rendering, new agents use REPEATABLE component ids, and POST builds a context instead of
     * reporting expiry.
     */
    protected boolean stateful;

    @Autowired
    protected WebPushService pushService;
    protected ViewSyncMode defaultViewSyncMode = ViewSyncMode.PUSH;

    /**
     * Key used with WebSessionContextUtils to store, look up and remove this controller's context
     * within the HTTP session.
     */
    abstract protected String getSessionId();

    public AbstractSessionController() {
        this.stateful = true;
    }

    /**
     * Null by default; the returned value goes unchanged to SessionManager.createSession.
     */
    protected SessionConfig getSessionConfig() {
        return null;
    }

    public WebPushService getPushService() {
        return pushService;
    }

    public ViewSyncMode getDefaultViewSyncMode() {
        return defaultViewSyncMode;
    }

    public void setPushService(WebPushService pushService) {
        this.pushService = pushService;
    }

    @RequestMapping(value = "", method = RequestMethod.GET)
    public void get(HttpServletRequest req, HttpServletResponse resp,
                    @RequestParam Map<String, String> paramMap) throws ServletException, IOException {
        String sessionId = getSessionId();
        SessionContext sessionContext = prepareSession(req, resp);
        WebViewAgent webViewAgent = WebSessionContextUtils.getWebViewAgent(sessionContext);
        webViewAgent.doGet(req, resp);
        // The context is dropped only after doGet has written the response, so the view renders
        // from a live context first.
        if (!stateful) {
            WebSessionContextUtils.removeSessionContext(req.getSession(), sessionId);
            SessionManager sessionManager = PlumApplicationContextUtils.getSessionManager();
            sessionManager.destroySession(sessionContext);
        }
    }

    private SessionContext prepareSession(HttpServletRequest req, HttpServletResponse resp) {
        String webSessionId = req.getSession().getId();
        String sessionId = getSessionId();
        SessionContext sessionContext;
        WebViewAgent webViewAgent = null;
        sessionContext = WebSessionContextUtils.getContext(req.getSession(), sessionId);
        // An empty context is treated like a missing one and replaced by a new context.
        if (sessionContext == null || sessionContext.isEmpty()) {
            sessionContext = createSession(req, sessionId);
        }
        webViewAgent = WebSessionContextUtils.getWebViewAgent(sessionContext);
        // The agent is stored on the context, so later requests through the same context reuse it
        // instead of making a new one.
        if (webViewAgent == null) {
            webViewAgent = new WebViewAgent(RENDER_VIEW_TIMEOUT, getPushService(), webSessionId, sessionId);
            if (!stateful) {
                webViewAgent.setComponentIdGenerationType(IdGenerationType.REPEATABLE);
            }
            WebSessionContextUtils.setWebViewAgent(sessionContext, webViewAgent);

        }
        // Runs on every request, not just when the agent is created. A missing value, or one that
        // names no constant, keeps the default (PUSH unless a subclass changes the field) because
        // the exception from valueOf is swallowed.
        String viewSyncModeStr = req.getParameter(PARAMETER_VIEW_SYNC_MODE);
        ViewSyncMode viewSyncMode = getDefaultViewSyncMode();
        if (viewSyncModeStr != null) {
            try {
                viewSyncMode = ViewSyncMode.valueOf(viewSyncModeStr.toUpperCase());
            } catch (Exception e) {
            }
        }
        webViewAgent.setViewSyncMode(viewSyncMode);
        return sessionContext;
    }

    private SessionContext createSession(final HttpServletRequest req, String sessionId) {
        final SessionConfig sessionConfig = getSessionConfig();
        final SessionManager sessionManager = PlumApplicationContextUtils.getSessionManager();
        String strViewState = req.getParameter(PARAMETER_VIEW_STATE);
        final ViewState viewState;
        // An empty string counts as absent, so the state starts empty.
        if (strViewState != null && !strViewState.isEmpty()) {
            viewState = new ViewState();
            viewState.fromString(strViewState);
        } else {
            viewState = new ViewState();
        }
        // Every other parameter is copied through getParameter, which gives only the first value
        // of a repeated parameter. These puts can overwrite keys that came from the serialized
        // state.
        for (String key : req.getParameterMap().keySet()) {
            if (key.equals(PARAMETER_VIEW_STATE)) {
                continue;
            }
            String val = req.getParameter(key);
            viewState.put(key, val);
        }

        try {
            // Creation runs through the transaction executor. Any exception, checked or unchecked,
            // is rethrown wrapped in a RuntimeException, so nothing is stored in the HTTP session
            // on failure.
            SessionContext sessionContext = (SessionContext) getTransactionExecutor().execute(new Callable<Object>() {
                public Object call() throws Exception {
                    return sessionManager.createSession(sessionConfig, req.getLocale(), viewState);
                }
            });
            sessionContext.setClientHost(req.getRemoteHost());
            sessionContext.setClientIp(req.getRemoteAddr());
            String agent = req.getHeader("User-Agent");
            sessionContext.setClientAgent(agent);
            // Stored only after the client host, IP and agent are set, so a later lookup by
            // sessionId gets the complete context.
            WebSessionContextUtils.setSessionContext(req.getSession(), sessionId, sessionContext);
            return sessionContext;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private TransactionExecutor getTransactionExecutor() {
        // Uses a new SimpleExecutor when the application context supplies none. The cast expects
        // any supplied object to implement TransactionExecutor.
        Object transactionExecutor = ApplicationContextUtils.getTransactionExecutor();
        if (transactionExecutor == null) {
            transactionExecutor = new SimpleExecutor();
        }
        return (TransactionExecutor) transactionExecutor;
    }

    @RequestMapping(value = "", method = RequestMethod.POST)
    public void post(HttpServletRequest req, HttpServletResponse resp,
                     @RequestParam MultiValueMap<String, String> paramMap,
                     MultipartRequest multipartRequest) throws ServletException, IOException {

        MultiValueMap<String, Object> parameterMap = mergeParameters(paramMap, multipartRequest);
        String sessionId = getSessionId();
        // getSession(true) creates an HTTP session if none exists yet, so the lookup always has a
        // session to search.
        SessionContext ctx = WebSessionContextUtils.getContext(req.getSession(true), sessionId);
        if (ctx == null || ctx.isEmpty()) {
            if (stateful) {
                // Answers with this JSON body and does not call the agent.
                resp.getWriter().print("{\"result\":\"SESSION_EXPIRED\"}");
                return;
            } else {
                ctx = prepareSession(req, resp);
            }

        }
        WebViewAgent webViewAgent = WebSessionContextUtils.getWebViewAgent(ctx);
        // Copies the merged values, key by key, into the ListValueMap type that doPost takes.
        ListValueMap<String, Object> listValueMap = new ListValueMap();
        for (String key : parameterMap.keySet()) {
            listValueMap.put(key, parameterMap.get(key));
        }
        webViewAgent.doPost(req, resp, listValueMap);
    }

    /**
     * Adds text values first, in their order, then uploaded files, so a field name with both ends
     * up with its text values ahead of its file.
     */
    private MultiValueMap<String, Object> mergeParameters(MultiValueMap<String, String> paramMap, MultipartRequest multipartRequest) {
        MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
        for (String key : paramMap.keySet()) {
            List<String> value = paramMap.get(key);
            for (String val : value) {
                map.add(key, val);
            }
        }

        // Files with no content are skipped. Each remaining file is wrapped in a WebUploadFile
        // under its form field name.
        for (MultipartFile file : multipartRequest.getFileMap().values()) {
            if (file.isEmpty()) {
                continue;
            }
            map.add(file.getName(), new WebUploadFile(file));
        }
        return map;

    }
}
