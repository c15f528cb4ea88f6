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
 * WebViewAgent sends exactly that for every check box missing from a post. A caption is shown
 * beside the box, both in one label.
 */
public class WebCheckBox extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "check";

    private boolean checked;

    private Element input;

    public WebCheckBox(String id, Component component) {
        super(id, component);
    }

    protected CheckBox getCheckBox() {
        return (CheckBox) component;
    }

    @Override
    public void createHtmlElement() {
        checked = getCheckBox().isChecked();

        input = new Element(Tag.valueOf("input"), "");
        input.attr("type", "checkbox");
        input.attr("name", getFullInputName(INPUT_NAME));
        input.attr("value", "on");
        if (checked) {
            input.attr("checked", "checked");
        }
        if (getCheckBox().containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            input.attr("onChange", onChange);
        }
        htmlOuterElement = input;
        if (getCheckBox().getCaption() != null) {
            htmlOuterElement = new Element(Tag.valueOf("label"), "");
            htmlOuterElement.appendChild(input).appendText(" " + getCheckBox().getCaption());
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
                input.attr("checked", "checked");
            } else {
                input.removeAttr("checked");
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
