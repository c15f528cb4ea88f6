package net.solvevex.plum.view.web.component.input;

import java.util.Map;

import net.solvevex.plum.view.component.CheckBox;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Check box input. Browsers post only checked boxes, so VALUE_SET without a value means unchecked;
 * WebViewAgent sends exactly that for every check box missing from a post.
 */
public class WebCheckBox extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "check";

    private boolean checked;

    public WebCheckBox(String id, Component component) {
        super(id, component);
    }

    protected CheckBox getCheckBox() {
        return (CheckBox) component;
    }

    @Override
    public void createHtmlElement() {
        checked = getCheckBox().isChecked();

        htmlOuterElement = new Element(Tag.valueOf("input"), "");
        htmlOuterElement.attr("type", "checkbox");
        htmlOuterElement.attr("name", getFullInputName(INPUT_NAME));
        htmlOuterElement.attr("value", "on");
        if (checked) {
            htmlOuterElement.attr("checked", "checked");
        }
        if (getCheckBox().containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            htmlOuterElement.attr("onChange", onChange);
        }
        htmlInnerElement = null;
    }

    /**
     * The model is only set when the posted state differs from the last one seen, since every post
     * sends every check box again.
     */
    protected ViewAction onValueChange(final boolean newChecked) {
        final boolean stateChanged = newChecked != checked;
        if (stateChanged) {
            checked = newChecked;
            if (checked) {
                htmlOuterElement.attr("checked", "checked");
            } else {
                htmlOuterElement.removeAttr("checked");
            }
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                if (stateChanged) {
                    ((CheckBox) view).setChecked(newChecked, true);
                }
            }
        };
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            return onValueChange(parameters.get(INPUT_NAME) != null);
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
