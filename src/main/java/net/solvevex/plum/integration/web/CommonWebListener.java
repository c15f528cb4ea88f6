package net.solvevex.plum.integration.web;

import java.util.List;

import javax.servlet.http.HttpSession;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionManager;

/**
 * *********************
 * @Abstract 回话事件监听器 默认方式
 * *********************
 */
public class CommonWebListener {

    /**
     * 创建session
     *
     * @param httpSession
     */
    public void onHttpSessionCreate(HttpSession httpSession) {
    }

    /**
     * 销毁session
     *
     * @param httpSession
     */
    public void onHttpSessionDestroyed(HttpSession httpSession) {
        // Destroys every Plum session stored in this HTTP session, one per view, so none outlives
        // the HTTP session it belongs to.
        SessionManager sessionManager = PlumApplicationContextUtils.getSessionManager();
        List<Session> sessions = WebSessionContextUtils.getAllSessions(httpSession);
        for (Session session : sessions) {
            sessionManager.destroySession(session);
        }
    }
}
