/*
 * Reads a method's interaction settings from whichever of the two method annotations it carries,
 * preferring Interaction over the deprecated Action.
 */
package net.solvevex.plum.interaction.action.annotation;

import java.lang.reflect.Method;

public class InteractionConfigUtils {
    public static InteractionConfig getInteractionConfig(Method method) {
        Interaction interactionAnnotation = method.getAnnotation(Interaction.class);
        if (interactionAnnotation != null) {
            return new InteractionConfig(interactionAnnotation);
        }
        Action actionAnnotation = method.getAnnotation(Action.class);
        if (actionAnnotation != null) {
            return new InteractionConfig(actionAnnotation);
        }
        // Methods with neither annotation yield null, which callers use to skip them.
        return null;
    }

}
