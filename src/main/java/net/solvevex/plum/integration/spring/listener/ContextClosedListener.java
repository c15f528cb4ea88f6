/*
 * Tears down the Plum application when the Spring context closes, by calling its destroy method
 * from the context-closed event.
 */
package net.solvevex.plum.integration.spring.listener;

import net.solvevex.plum.interaction.application.Plum;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.stereotype.Component;

@Component
public class ContextClosedListener implements ApplicationListener<ContextClosedEvent> {
    private static Logger logger= Logger.getLogger(ContextClosedListener.class);

    /**
     * Plum is injected by type and is required, so the context fails to start if no Plum bean
     * exists.
     */
    @Autowired
    private Plum plum;

    @Override
    public void onApplicationEvent(ContextClosedEvent event) {
        logger.info("ContextClosedEvent");
        plum.destroy();
    }
}
