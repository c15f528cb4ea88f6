/*
 * Renders a text box as a text or password input and keeps the last text seen. Posts become
 * actions: VALUE_SET sets the model text when it changed, and KEY_PRESS passes the key code to the
 * component's keyPress listeners. onValueChange depends on createHtmlElement having built the
 * element and read the model text.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.TextBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Single-line text input; a masked box is a password input. When the model has press keys and a
 * keyPress listener, pressing one of those keys posts KEY_PRESS with "key=<keyCode>".
 */
public class WebTextBox extends AbstractWebComponent {

    public static final String VALUE_CHANGE = "valueChange";
    public static final String KEY_PRESS = "keyPress";

    /**
     * Input name shared by the value post and the key press post.
     */
    private final String INPUT_NAME = "text";

    private String text;

    public WebTextBox(String id, Component component) {
        super(id, component);
    }

    protected TextBox getTextBox() {
        return (TextBox) component;
    }

    @Override
    public void createHtmlElement() {
        TextBox textBox = getTextBox();
        text = textBox.getText();

        htmlOuterElement = new Element(Tag.valueOf("input"), "");
        // Masking only changes the input type, and the text is still written into the value
        // attribute.
        htmlOuterElement.attr("type", textBox.isMasked() ? "password" : "text");
        htmlOuterElement.attr("name", getFullInputName(INPUT_NAME));
        htmlOuterElement.attr("value", null2Empty(text));

        if (textBox.containsListener(VALUE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            htmlOuterElement.attr("onChange", onChange);
        }

        Integer[] pressKeys = textBox.getPressKeys();
        // Key handling is added only when the model has press keys and a keyPress listener. Either
        // one alone adds nothing.
        if (pressKeys != null && textBox.containsListener(KEY_PRESS)) {
            // e.g. "if([13].indexOf(event.keyCode)>=0){_plum_post('a1','text','KEY_PRESS','key='+event.keyCode);return false;}"
            String onKeyDown = String.format(
                    "if(%s.indexOf(event.keyCode)>=0){_plum_post('%s','%s','%s','key='+event.keyCode);return false;}",
                    Arrays.toString(pressKeys), getId(), INPUT_NAME, WebEvent.KEY_PRESS.name());
            // Arrays.toString gives a JavaScript array literal such as [13, 27], so only those key
            // codes post. Returning false cancels the key's default browser action, such as Enter
            // submitting the form.
            htmlOuterElement.attr("onkeydown", onKeyDown);
        }
        htmlInnerElement = null;
    }

    /**
     * The model is only set when the posted text differs from the last one seen, since every post
     * sends every text box again.
     */
    protected ViewAction onValueChange(final String newValue) {
        // null2Empty lets a null model text match an empty post. For example, text null and posted
        // "" give no change, while posted "x" counts as a change.
        final boolean stateChanged = !Objects.equals(null2Empty(text), newValue);
        if (stateChanged) {
            text = newValue;
            htmlOuterElement.attr("value", newValue);
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                if (stateChanged) {
                    ((TextBox) view).setText(newValue, true);
                }
            }
        };
    }

    protected ViewAction onKeyPress(final Long keyCode) {
        return new AbstractViewAction(WebEvent.KEY_PRESS.name()) {
            @Override
            public void execute(Component view) {
                // Unlike value posts, every key press is passed on without any change check.
                view.notifyEventListeners(KEY_PRESS, keyCode);
            }
        };
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            return onValueChange((String) parameters.get(INPUT_NAME));
        } else if (event == WebEvent.KEY_PRESS) {
            // The "key" value comes from the 'key='+event.keyCode part of the post. A missing or
            // non-numeric value makes Long.valueOf throw NumberFormatException.
            return onKeyPress(Long.valueOf((String) parameters.get("key")));
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
