/*
 * Runs an interaction's main phase without asking for input; an exception is logged with its stack
 * trace and its message shown as an error.
 */
package net.solvevex.plum.interaction.interaction;

import net.solvevex.plum.interaction.AbstractSimpleInteraction;
import net.solvevex.plum.interaction.InteractionManager;

import org.apache.log4j.Logger;

public class NoParameterInteraction extends AbstractSimpleInteraction {

    private static Logger logger = Logger.getLogger(NoParameterInteraction.class);

    protected void onError(Exception error) {
        InteractionManager interactionManager = getInteractionManager();
        logger.error("error", error);
        interactionManager.inform("Error", error.getMessage());
    }

    public void start() {
        createInteractiveFields();
        try {
            // The main phase's result is discarded, so nothing is shown on success.
            invokeMainPhase();
        } catch (Exception e) {
            onError(e);
        }

    }
}
