/*
 * Stops the injected Plum when Spring closes the context whose display name is "Root
 * WebApplicationContext"; close events from any other context are ignored.
 */
package net.solvevex.plum.integration.spring.listener;

import net.solvevex.plum.interaction.application.Plum;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.stereotype.Component;

@Component
public class PlumClosedListener implements ApplicationListener<ContextClosedEvent> {
    private static Logger logger = Logger.getLogger(PlumClosedListener.class);
    @Autowired
    private Plum plum;

    @Override
    public void onApplicationEvent(ContextClosedEvent event) {
        // The name check limits the stop to the root context, so closing a child context leaves
        // Plum running.
        if ("Root WebApplicationContext".equals(event.getApplicationContext().getDisplayName())) {
            logger.info("ContextClosedEvent");
            plum.stop();
        }
    }

    public Plum getPlum() {
        return plum;
    }

    public void setPlum(Plum plum) {
        this.plum = plum;
    }
}
