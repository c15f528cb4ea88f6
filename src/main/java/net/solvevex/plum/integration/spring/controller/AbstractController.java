/*
 * A Spring MVC base controller whose GET and POST on the mapped path both go to one WebViewAgent
 * per HTTP session. POST first merges the text parameters and the non-empty uploaded files into a
 * ListValueMap. prepareAgent builds the agent on the first request of a session and stores it
 * there, so later requests reuse it. The view name, stateful flag, session config and sync mode in
 * force at creation stay until the session ends. Subclasses supply getViewName and may override
 * getSessionConfig or set stateful.
 */
package net.solvevex.plum.integration.spring.controller;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.solvevex.common.ApplicationContextUtils;
import net.solvevex.common.ListValueMap;
import net.solvevex.common.WebPushService;
import net.solvevex.plum.integration.spring.WebUploadFile;
import net.solvevex.plum.integration.web.WebSessionContextUtils;
import net.solvevex.plum.integration.web.WebViewAgent;
import net.solvevex.plum.interaction.session.SessionConfig;
import net.solvevex.plum.repository.biz.SimpleExecutor;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.view.client.ViewSyncMode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartRequest;

public abstract class AbstractController
{

    /**
     * Request parameter that picks the sync mode, case-insensitively: "push" is upper-cased to
     * "PUSH" and maps to ViewSyncMode.PUSH.
     */
    public static final String PARAMETER_VIEW_SYNC_MODE = "_plum_view_mode";
    /**
     * Passed as the first WebViewAgent constructor argument, only when a new agent is created.
     */
    public static final int RENDER_VIEW_TIMEOUT = 600000;
    /**
     * Read only when a session's agent is created. A subclass sets it in its constructor.
     */
    protected boolean stateful = true;

    protected abstract String getViewName();

    /**
     * Returning null gives new agents no session config. Overrides take effect only for agents
     * created afterwards.
     */
    protected SessionConfig getSessionConfig()
    {
        return null;
    }

    @Autowired
    protected WebPushService pushService;

    /**
     * Used when the request has no valid sync mode parameter.
     */
    protected ViewSyncMode defaultViewSyncMode = ViewSyncMode.PUSH;

    public AbstractController()
    {

    }

    public WebPushService getPushService()
    {
        return pushService;
    }

    public ViewSyncMode getDefaultViewSyncMode()
    {
        return defaultViewSyncMode;
    }

    public void setPushService(WebPushService pushService)
    {
        this.pushService = pushService;
    }

    /**
     * GET hands the raw request and response straight to the session's agent.
     */
    @RequestMapping(value = "", method = { RequestMethod.GET })
    public void get(HttpServletRequest req, HttpServletResponse resp, @RequestParam Map<String, String> paramMap)
            throws ServletException, IOException
    {
        WebViewAgent agent = prepareAgent(req);
        agent.doGet(req, resp);
    }

    /**
     * In the merged map, text values come first under each key, followed by any uploaded file.
     */
    @RequestMapping(value = "", method = { RequestMethod.POST })
    public void post(HttpServletRequest req, HttpServletResponse resp,
            @RequestParam MultiValueMap<String, String> paramMap, MultipartRequest multipartRequest)
            throws ServletException, IOException
    {
        MultiValueMap<String, Object> parameterMap = mergeParameters(paramMap, multipartRequest);
        ListValueMap<String, Object> listValueMap = new ListValueMap<String, Object>();
        // Each key's whole value list is put at once, so a key with several values keeps them
        // together.
        for (String key : parameterMap.keySet())
        {
            listValueMap.put(key, parameterMap.get(key));
        }
        WebViewAgent agent = prepareAgent(req);
        agent.doPost(req, resp, listValueMap);
    }

    /**
     * Files are keyed by their form field name, and an empty file field is dropped. The file map
     * holds at most one file per field name. Example: title=a with an empty photo field gives
     * {title:[a]}.
     */
    private MultiValueMap<String, Object> mergeParameters(MultiValueMap<String, String> paramMap,
            MultipartRequest multipartRequest)
    {
        MultiValueMap<String, Object> parameterMap = new LinkedMultiValueMap<>();
        for (String key : paramMap.keySet())
        {
            List value = paramMap.get(key);
            for (Object val : value)
            {
                parameterMap.add(key, val);
            }
        }
        for (MultipartFile file : multipartRequest.getFileMap().values())
        {
            if (!file.isEmpty())
            {
                parameterMap.add(file.getName(), new WebUploadFile(file));
            }
        }
        return parameterMap;
    }

    /**
     * When the application context has no executor, each call gets a new SimpleExecutor. A
     * registered object of another type fails the cast.
     */
    protected TransactionExecutor getTransactionExecutor()
    {
        Object transactionExecutor = ApplicationContextUtils.getTransactionExecutor();
        if (transactionExecutor == null)
        {
            transactionExecutor = new SimpleExecutor();
        }
        return (TransactionExecutor) transactionExecutor;
    }

    protected WebViewAgent prepareAgent(HttpServletRequest req)
    {
        // Passing true creates the session on a first visit, so there is always a session to store
        // the agent in.
        HttpSession webSession = req.getSession(true);
        String webSessionId = webSession.getId();

        String viewName = getViewName();

        String viewSyncModeStr = req.getParameter(PARAMETER_VIEW_SYNC_MODE);
        ViewSyncMode viewSyncMode = getDefaultViewSyncMode();
        if (viewSyncModeStr != null)
        {
            try
            {
                // An unknown name makes valueOf throw, and the catch keeps the default mode.
                viewSyncMode = ViewSyncMode.valueOf(viewSyncModeStr.toUpperCase());
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        // Once a session has an agent, the sync mode parsed above has no effect.
        WebViewAgent webViewAgent = WebSessionContextUtils.getWebViewAgent(webSession);
        if (webViewAgent == null)
        {
            webViewAgent = new WebViewAgent(RENDER_VIEW_TIMEOUT, getPushService(), webSessionId, viewName, stateful,
                    getSessionConfig(), viewSyncMode);
            WebSessionContextUtils.setWebViewAgent(webSession, webViewAgent);
        }

        return webViewAgent;
    }
}
