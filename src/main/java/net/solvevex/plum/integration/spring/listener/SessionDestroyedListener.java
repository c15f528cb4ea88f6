/*
 * Forwards Spring Security session-destroyed events to the web session listener, so Plum sessions
 * tied to an expired or invalidated HTTP session are destroyed too.
 */
package net.solvevex.plum.integration.spring.listener;

import javax.servlet.http.HttpSession;

import net.solvevex.plum.integration.web.SessionListener;

import org.springframework.context.ApplicationListener;
import org.springframework.security.core.session.SessionDestroyedEvent;
import org.springframework.security.web.session.HttpSessionDestroyedEvent;

public class SessionDestroyedListener implements ApplicationListener<SessionDestroyedEvent> {
    private SessionListener sessionListener=new SessionListener();

    @Override
    public void onApplicationEvent(SessionDestroyedEvent event) {
        // Only HTTP-backed events carry an HttpSession, so any other kind of SessionDestroyedEvent
        // is ignored.
        if(event instanceof HttpSessionDestroyedEvent){
            HttpSession httpSession=((HttpSessionDestroyedEvent)event).getSession();
            sessionListener.onHttpSessionDestroyed(httpSession);
        }
    }
}
