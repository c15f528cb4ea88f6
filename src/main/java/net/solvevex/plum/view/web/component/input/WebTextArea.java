/*
 * Renders a text area as a textarea element and keeps the last text seen. VALUE_SET posts become
 * actions that set the model text only when it changed. createHtmlElement must run before any post
 * is handled, as onValueChange updates the element it creates and compares against the text it
 * records.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.Map;
import java.util.Objects;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextArea;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Multi-line text input.
 */
public class WebTextArea extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "text";

    /**
     * Last text rendered or posted. It may be null when the model has no text.
     */
    private String text;

    public WebTextArea(String id, Component component) {
        super(id, component);
    }

    protected TextArea getTextArea() {
        return (TextArea) component;
    }

    @Override
    public void createHtmlElement() {
        text = getTextArea().getText();

        htmlOuterElement = new Element(Tag.valueOf("textarea"), "");
        htmlOuterElement.attr("name", getFullInputName(INPUT_NAME));
        // The text goes into the element's content, not a value attribute, and null shows as
        // empty.
        htmlOuterElement.text(null2Empty(text));

        if (getTextArea().containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            htmlOuterElement.attr("onChange", onChange);
        }
        htmlInnerElement = null;
    }

    /**
     * The model is only set when the posted text differs from the last one seen, since every post
     * sends every text area again.
     */
    protected ViewAction onValueChange(String postedValue) {
        // Browsers post line breaks as CRLF; the model keeps them as LF.
        final String newValue = postedValue.replace("\r\n", "\n");
        // Comparing against null2Empty(text) lets an empty post over a null model text count as no
        // change. For example, model "a\nb" and posted "a\r\nb" also give no change once CRLF is
        // replaced.
        final boolean stateChanged = !Objects.equals(null2Empty(text), newValue);
        if (stateChanged) {
            text = newValue;
            // The element content is kept in step with the posted text.
            htmlOuterElement.text(newValue);
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                // The action is returned even with no change, so every VALUE_SET post yields an
                // action, but in that case it does nothing.
                if (stateChanged) {
                    ((TextArea) view).setText(newValue, true);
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
