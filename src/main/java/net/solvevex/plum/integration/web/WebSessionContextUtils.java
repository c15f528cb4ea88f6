/*
 * Static helpers that link an HTTP session to Plum sessions, one per view, by storing each Plum
 * session id under an attribute named "plum_session/<viewName>". Lookups go through the Plum
 * session manager, so an id whose session is gone yields nothing. The HTTP session also holds one
 * web view agent under its own key.
 */
package net.solvevex.plum.integration.web;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.http.HttpSession;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionManager;

public class WebSessionContextUtils {

    public static final String PLUM_SESSION_KEY="plum_session";
    public static final String PLUM_DEFAULT_SESSION_ID="default";
    private static final String SESSION_WEB_VIEW_AGENT="web_view_agent";

    /**
     * For the view "orders" this gives "plum_session/orders".
     */
    private static String getSessionKey(String viewName){
        return String.format("%s/%s", PLUM_SESSION_KEY,viewName);
    }

    public static List<Session> getAllSessions(HttpSession httpSession) {
        List<Session> list = new ArrayList<>();
        Enumeration<String> names = httpSession.getAttributeNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            // The prefix includes the slash, so only per-view keys match and a bare "plum_session"
            // attribute would not.
            if (name.startsWith(PLUM_SESSION_KEY + "/")) {
                // the attribute holds the session id, see setSessionId
                String id = (String) httpSession.getAttribute(name);
                Session session = PlumApplicationContextUtils.getSessionManager().getSession(id);
                // Ids for which the manager no longer returns a session are skipped.
                if (session != null) {
                    list.add(session);
                }
            }
        }
        return list;
    }

    public static Session getSession(HttpSession httpSession, String viewName) {
        String id = (String) httpSession.getAttribute(getSessionKey(viewName));
        // When no id is stored for this view, the result is null without asking the manager.
        if (id == null) {
            return null;
        }
        SessionManager mgr= PlumApplicationContextUtils.getSessionManager();
        Session session=mgr.getSession(id);
        // Each successful lookup here calls active on the session, which getAllSessions does not
        // do.
        if(session!=null){
            session.active();
        }
        return session;
    }
    
    public static void setSessionId(HttpSession session,String viewName,String sessionId){
        session.setAttribute(getSessionKey(viewName),sessionId);
    }

    public static void removeSessionId(HttpSession session,String viewName){
        session.removeAttribute(getSessionKey(viewName));
    }
    
    public static WebViewAgent getWebViewAgent(HttpSession session){
        return (WebViewAgent) session.getAttribute(SESSION_WEB_VIEW_AGENT);
    }
    
    public static void setWebViewAgent(HttpSession session,WebViewAgent webViewAgent){
        session.setAttribute(SESSION_WEB_VIEW_AGENT,webViewAgent);
    }
}
