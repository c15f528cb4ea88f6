/*
 * Renders the HEADER panel of a main window as a navigation bar whose brand text is the window's
 * title. registerBuilder adds a builder that claims a Panel only when its window is a MainWindow
 * whose HEADER region is that very panel. The builder passes the panel to the view builder without
 * preprocessing. createHtmlElement then builds the bar, and the panel's children go into the
 * trailing div.
 */
package net.solvevex.plum.view.web.component.container.window;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.Panel;
import net.solvevex.plum.view.component.containers.window.MainWindow;
import net.solvevex.plum.view.component.containers.window.MainWindowRegion;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.web.component.AbstractWebComponent;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.builder.ConditionalComponentBuilderCollection;
import net.solvevex.plum.view.web.component.builder.ConditionalWebComponentBuilder;
import net.solvevex.plum.view.web.component.builder.WebViewBuilder;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * The header region of the main window, rendered as a navigation bar that shows the main window's
 * title, followed by the region's children.
 */
public class WebMainWindowTitlePanel extends AbstractWebComponent {

    public WebMainWindowTitlePanel(String id, Component component) {
        super(id, component);
    }

    /**
     * Renders the panel that is the HEADER region of its main window as WebMainWindowTitlePanel.
     * Each builder gets its own instance.
     */
    public static void registerBuilder(ConditionalComponentBuilderCollection builderCollection) {
        // The match compares by identity (==) against the window's HEADER region, so any other
        // panel in the same main window is left to other builders.
        builderCollection.add(new ConditionalWebComponentBuilder() {
            @Override
            public boolean isMatch(Component component) {
                Window window = component.findWindow();
                return window instanceof MainWindow
                        && ((MainWindow) window).getRegion(MainWindowRegion.HEADER) == component;
            }

            @Override
            public WebComponent visit(WebViewBuilder webViewBuilder, Component component) {
                return webViewBuilder.commonVisitWithoutPreprocess(WebMainWindowTitlePanel.class, component);
            }

            @Override
            public Class getComponentClass() {
                // The builder is offered for Panel components, and isMatch narrows that down to
                // the header panel.
                return Panel.class;
            }
        });
    }

    @Override
    public void createHtmlElement() {
        // The cast relies on isMatch having found a MainWindow for this component, so the panel
        // must already sit in its window when this runs.
        MainWindow mainWindow = (MainWindow) component.findWindow();

        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlOuterElement.addClass("navbar");
        Element header = htmlOuterElement.appendElement("div").addClass("navbar-header");
        // A null title renders as empty brand text instead of failing.
        header.appendElement("span").addClass("navbar-brand").text(null2Empty(mainWindow.getTitle()));

        // Children are placed in this div, after the header, not inside the header.
        htmlInnerElement = htmlOuterElement.appendElement("div");
    }
}
