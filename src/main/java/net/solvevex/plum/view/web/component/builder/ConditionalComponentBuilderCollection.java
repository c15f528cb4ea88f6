/*
 * Declares a target that accepts conditional web component builders for registration.
 */
package net.solvevex.plum.view.web.component.builder;

public interface ConditionalComponentBuilderCollection {
    public void add(ConditionalWebComponentBuilder componentBuilder);
}
