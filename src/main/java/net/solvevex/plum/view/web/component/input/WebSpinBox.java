/*
 * Renders a spin box as a number input and keeps the last value seen in value. VALUE_SET posts
 * become actions that set the model only when the number changed. createHtmlElement must run
 * before any post is handled, since onValueChange compares against the value it records and writes
 * to the element it creates.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.Map;
import java.util.Objects;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.SpinBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Number input; an empty input is the value null.
 */
public class WebSpinBox extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "input";

    /**
     * Last value rendered or posted. Null stands for an empty input.
     */
    private Integer value;

    public WebSpinBox(String id, Component component) {
        super(id, component);
    }

    protected SpinBox getSpinBox() {
        return (SpinBox) component;
    }

    @Override
    public void createHtmlElement() {
        value = getSpinBox().getData();

        htmlOuterElement = new Element(Tag.valueOf("input"), "");
        htmlOuterElement.attr("type", "number");
        htmlOuterElement.attr("name", getFullInputName(INPUT_NAME));
        htmlOuterElement.attr("value", value == null ? "" : value.toString());

        if (getSpinBox().containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            htmlOuterElement.attr("onChange", onChange);
        }
        htmlInnerElement = null;
    }

    /**
     * The model is only set when the posted number differs from the last one seen, since every post
     * sends every spin box again.
     */
    protected ViewAction onValueChange(String newText) {
        // Text that is not a number, or is outside the int range, makes Integer.valueOf throw
        // NumberFormatException.
        final Integer newValue = newText.isEmpty() ? null : Integer.valueOf(newText);
        // Objects.equals treats two nulls as equal. For example, value 5 and posted "5" give no
        // change, while posted "" becomes null and counts as a change.
        final boolean stateChanged = !Objects.equals(value, newValue);
        if (stateChanged) {
            value = newValue;
            // The element's value attribute is kept in step with the posted text.
            htmlOuterElement.attr("value", newText);
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                // The action is returned even when nothing changed, and in that case it does
                // nothing.
                if (stateChanged) {
                    ((SpinBox) view).setData(newValue, true);
                }
            }
        };
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            return onValueChange((String) parameters.get(INPUT_NAME));
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
