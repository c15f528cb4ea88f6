package net.solvevex.plum.view.web.component.builder;

import net.solvevex.plum.view.component.Component;

/**
 * A component's visit consults only the builders filed under its class, and at most one of them
 * may match.
 */
public interface ConditionalWebComponentBuilder extends WebComponentBuilder {
    /**
     * decide whether this builder should build the given UI component instead of the default one
     *
     * @param component UI component about to be built
     * @return true if this builder matches the component
     */
    public boolean isMatch(Component component);
}
