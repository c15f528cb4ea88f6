/*
 * Receives every Spring application event but acts only on the HTTP session created and destroyed
 * events from Spring Security's session package; all other events are ignored. A created session
 * is only logged. A destroyed session is logged and its HttpSession is passed to a SessionListener
 * that this component builds itself and keeps for its lifetime.
 */
package net.solvevex.plum.integration.spring.listener;

import javax.servlet.http.HttpSession;

import net.solvevex.plum.integration.web.SessionListener;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.security.web.session.HttpSessionCreatedEvent;
import org.springframework.security.web.session.HttpSessionDestroyedEvent;
import org.springframework.stereotype.Component;

/**
 * *********************
 *
 * @Abstract SessionEventListener
 * *********************
 */
@Component
public class WebSessionEventListener implements ApplicationListener<ApplicationEvent> {
    private static final Logger logger = Logger.getLogger(WebSessionEventListener.class);
    /**
     * Built here rather than injected, so this one instance handles every destroyed session this
     * bean receives.
     */
    private SessionListener sessionListener = new SessionListener();

    @Override
    public void onApplicationEvent(ApplicationEvent applicationEvent) {
        if (applicationEvent instanceof HttpSessionCreatedEvent) {
            logger.info("session created.");
        } else if (applicationEvent instanceof HttpSessionDestroyedEvent) {
            logger.info("session destroyed.");
            HttpSession httpSession = ((HttpSessionDestroyedEvent) applicationEvent).getSession();
            sessionListener.onHttpSessionDestroyed(httpSession);
        }
    }
}
