package net.solvevex.plum.view.web.component.container.window.dialog;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.containers.window.Dialog;
import net.solvevex.plum.view.component.containers.window.Window;
import net.solvevex.plum.view.web.component.AbstractWebComponent;
import net.solvevex.plum.view.web.component.WebComponent;
import net.solvevex.plum.view.web.component.builder.ConditionalComponentBuilderCollection;
import net.solvevex.plum.view.web.component.builder.ConditionalWebComponentBuilder;
import net.solvevex.plum.view.web.component.builder.WebViewBuilder;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A dialog rendered as a modal box over the page: a header with the title, and a body holding the
 * children. A hidden dialog gets display:none from the common styles.
 */
public class WebDialog extends AbstractWebComponent {

    public WebDialog(String id, Component component) {
        super(id, component);
    }

    private Dialog getDialog() {
        return (Dialog) component;
    }

    /**
     * Renders dialogs that are visited as a Window, e.g. a Dialog subclass without its own accept,
     * as WebDialog. Each builder gets its own instance.
     */
    public static void registerBuilder(ConditionalComponentBuilderCollection builderCollection) {
        builderCollection.add(new ConditionalWebComponentBuilder() {
            @Override
            public boolean isMatch(Component component) {
                return component instanceof Dialog;
            }

            @Override
            public WebComponent visit(WebViewBuilder webViewBuilder, Component component) {
                return webViewBuilder.commonVisitWithoutPreprocess(WebDialog.class, component);
            }

            @Override
            public Class getComponentClass() {
                return Window.class;
            }
        });
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlOuterElement.addClass("modal");

        Element dialog = htmlOuterElement.appendElement("div").addClass("modal-dialog");
        Element content = dialog.appendElement("div").addClass("modal-content");
        Element header = content.appendElement("div").addClass("modal-header");
        header.appendElement("h4").addClass("modal-title").text(null2Empty(getDialog().getTitle()));

        htmlInnerElement = content.appendElement("div").addClass("modal-body");
    }
}
