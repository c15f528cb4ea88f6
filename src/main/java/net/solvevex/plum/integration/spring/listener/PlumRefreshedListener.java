/*
 * Starts the injected Plum when the context named "Root WebApplicationContext" is refreshed, and
 * ignores refreshes of other contexts. Before starting, it stops any Plum already returned by
 * PlumApplicationContextUtils, so a repeated refresh of the root context stops the earlier
 * instance first.
 */
package net.solvevex.plum.integration.spring.listener;

import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class PlumRefreshedListener implements ApplicationListener<ContextRefreshedEvent> {
    private static Logger logger = Logger.getLogger(PlumRefreshedListener.class);
    @Autowired
    private Plum plum;

    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        if ("Root WebApplicationContext".equals(event.getApplicationContext().getDisplayName())) {
            logger.info("Root WebApplicationContext Refreshed");
            Plum oldPlum = PlumApplicationContextUtils.getPlum();
            if (oldPlum != null) {
                oldPlum.stop();
            }
            // Start comes after the stop, so the old and new instances never run at the same time
            // from this path.
            plum.start();
        }
    }

    public Plum getPlum() {
        return plum;
    }

    public void setPlum(Plum plum) {
        this.plum = plum;
    }
}
