/*
 * Renders a button component as an HTML button showing its caption, and turns its click posts into
 * an action that clicks the model button.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.Map;

import net.solvevex.plum.view.component.Button;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * Button showing the caption. With a click listener, clicking it posts CLICK.
 */
public class WebButton extends AbstractWebComponent {

    /**
     * Input name handed to applyEvents together with the CLICK event name.
     */
    private final String INPUT_NAME = "button";

    public WebButton(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("button"), "");
        // type=button stops the element from acting as a submit button, which is the HTML default
        // for a button inside a form.
        htmlOuterElement.attr("type", "button");
        htmlOuterElement.text(null2Empty(getComponent().getCaption()));
        applyEvents(htmlOuterElement, INPUT_NAME, WebEvent.CLICK.name());
        htmlInnerElement = null;
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.CLICK) {
            return new AbstractViewAction(WebEvent.CLICK.name()) {
                @Override
                public void execute(Component view) {
                    ((Button) view).click();
                }
            };
        }
        // Any event other than CLICK is rejected with an exception, so only click posts are valid
        // for a button.
        throw new RuntimeException("unknow event:" + event);
    }
}
