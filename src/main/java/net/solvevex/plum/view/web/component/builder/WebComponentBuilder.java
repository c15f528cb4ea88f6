/*
 * Turns a UI component into a web component, given the calling view builder, and reports its
 * handled class.
 */
package net.solvevex.plum.view.web.component.builder;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.web.component.WebComponent;

public interface WebComponentBuilder {
    public WebComponent visit(WebViewBuilder webViewBuilder, Component component);

    public Class getComponentClass();
}
