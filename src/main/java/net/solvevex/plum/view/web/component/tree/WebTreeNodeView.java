/*
 * Renders one tree node and turns the events posted from it into calls on its TreeNodeView.
 * createHtmlElement reads the node's children, expanded state, icon, caption and selection to
 * build the li. writeFile serves the icon that the img URL points at. processEvent maps TOGGLE to
 * toggle() and CLICK to click(), passing the modifier keys that toModifierKeys reads from the
 * posted parameters. The nested ul becomes the inner element, so child nodes are placed inside it.
 */
package net.solvevex.plum.view.web.component.tree;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ModifierKey;
import net.solvevex.plum.view.component.tree.TreeNodeView;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.WebFileUtils;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * One tree node: a list entry with a toggle, the icon and the caption, followed by a nested list
 * holding the child nodes, shown only when the node is expanded. The toggle posts TOGGLE; the
 * caption posts CLICK with the modifier keys, e.g. "ctrl=true;shift=false;alt=false".
 */
public class WebTreeNodeView extends AbstractWebComponent {

    /**
     * The tag sent as the second _plum_post argument, by both the toggle and the caption.
     */
    private final String INPUT_NAME = "node";
    /**
     * Short name put into the icon URL; writeFile ignores the short name it receives and always
     * sends the icon.
     */
    private final String ICON = "icon";

    public WebTreeNodeView(String id, Component component) {
        super(id, component);
    }

    private TreeNodeView getTreeNodeView() {
        return (TreeNodeView) component;
    }

    @Override
    public void createHtmlElement() {
        TreeNodeView node = getTreeNodeView();

        htmlOuterElement = new Element(Tag.valueOf("li"), "");

        Element toggle = htmlOuterElement.appendElement("span").addClass("tree-toggle");
        // A leaf still gets the span, but it stays empty and has no onclick, so it can never post
        // TOGGLE.
        if (!node.getChildren().isEmpty()) {
            // Shows "-" while expanded and "+" while collapsed.
            toggle.text(node.isExpanded() ? "-" : "+");
            toggle.attr("onclick", String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.TOGGLE.name()));
        }

        // The img is emitted only when an icon is set.
        if (node.getIcon() != null) {
            htmlOuterElement.appendElement("img").attr("src", WebFileUtils.generateUrl(getId(), ICON));
        }

        Element caption = htmlOuterElement.appendElement("span").addClass("tree-caption");
        caption.text(null2Empty(node.getCaption()));
        if (node.isSelected()) {
            caption.addClass("selected");
        }
        // The browser builds the fourth argument from the click event; with only Shift held it
        // sends "ctrl=false;shift=true;alt=false".
        caption.attr("onclick", String.format(
                "_plum_post('%s','%s','%s','ctrl='+event.ctrlKey+';shift='+event.shiftKey+';alt='+event.altKey)",
                getId(), INPUT_NAME, WebEvent.CLICK.name()));

        // The child list is kept in the markup even when collapsed; the "hide" class only hides
        // it, and toggling changes just that class and the toggle sign.
        htmlInnerElement = htmlOuterElement.appendElement("ul");
        if (!node.isExpanded()) {
            htmlInnerElement.addClass("hide");
        }
    }

    @Override
    public void writeFile(HttpServletRequest req, HttpServletResponse response, String shortName) throws IOException {
        // Relies on an icon being set, which holds for any URL this node rendered, since the img
        // appears only when getIcon() is non-null.
        writeFile(response, getTreeNodeView().getIcon().getFile());
    }

    /**
     * Each ModifierKey is read from the parameter named by its lower-cased enum name. Only the
     * String "true" adds the key, so a missing entry, "TRUE" or a Boolean true leaves it out.
     */
    private Set<ModifierKey> toModifierKeys(Map<String, Object> parameters) {
        Set<ModifierKey> keys = new HashSet<>();
        for (ModifierKey key : ModifierKey.values()) {
            if ("true".equals(parameters.get(key.name().toLowerCase()))) {
                keys.add(key);
            }
        }
        return keys;
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.CLICK) {
            // The keys are parsed here, once, and captured by the anonymous action that passes
            // them to click().
            final Set<ModifierKey> keys = toModifierKeys(parameters);
            return new AbstractViewAction(event.name()) {
                @Override
                public void execute(Component view) {
                    ((TreeNodeView) view).click(keys);
                }
            };
        } else if (event == WebEvent.TOGGLE) {
            return new AbstractViewAction(event.name()) {
                @Override
                public void execute(Component view) {
                    ((TreeNodeView) view).toggle();
                }
            };
        }
        // Any event other than CLICK or TOGGLE is rejected.
        throw new RuntimeException("unknow event:" + event);
    }
}
