package net.solvevex.plum.interaction.context;

import net.solvevex.common.Context;
import net.solvevex.plum.interaction.InteractionManager;
import net.solvevex.plum.interaction.session.SessionUtils;

/**
 * Typed access to the interaction objects kept in a session context.
 */
public class InteractionContextUtils {
    private static final String INTERACTION_MANAGER = "interactionManager";

    /**
     * The manager of the current session, so this must be called on a session thread.
     */
    public static InteractionManager getInteractionManager() {
        return (InteractionManager) SessionUtils.getCurrentSessionContext().search(INTERACTION_MANAGER);
    }

    public static void setInteractionManager(Context sessionContext, InteractionManager interactionManager) {
        sessionContext.set(INTERACTION_MANAGER, interactionManager);
    }
}
