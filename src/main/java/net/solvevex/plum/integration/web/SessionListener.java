/*
 * When an HTTP session ends, destroys every Plum session whose id was stored in it, looking each
 * one up through the session manager.
 */
package net.solvevex.plum.integration.web;

import java.util.List;

import javax.servlet.http.HttpSession;

import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.interaction.session.Session;
import net.solvevex.plum.interaction.session.SessionManager;

public class SessionListener{

    public void onHttpSessionCreate(HttpSession httpSession){

    }

    public void onHttpSessionDestroyed(HttpSession httpSession) {
        SessionManager sessionManager=PlumApplicationContextUtils.getSessionManager();
        // getAllSessions already drops ids with no live Plum session, so each entry passed to
        // destroySession exists.
        List<Session> sessions= WebSessionContextUtils.getAllSessions(httpSession);
        for(Session session:sessions){
            sessionManager.destroySession(session);
        }
    }

}
