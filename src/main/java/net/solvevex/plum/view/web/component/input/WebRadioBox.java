package net.solvevex.plum.view.web.component.input;

import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.RadioBox;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * A div holding the radio items. The items' radios are all named after this box, so the chosen
 * item's index is posted as this box's "radio" value.
 */
public class WebRadioBox extends AbstractWebComponent {

    public static final String INPUT_NAME = "radio";

    private int selectedIndex;

    public WebRadioBox(String id, Component component) {
        super(id, component);
    }

    protected RadioBox getRadioBox() {
        return (RadioBox) component;
    }

    @Override
    public void createHtmlElement() {
        selectedIndex = getRadioBox().getSelectedIndex();
        htmlOuterElement = new Element(Tag.valueOf("div"), "");
        htmlInnerElement = htmlOuterElement;
    }

    /**
     * The model is only set when the posted index differs from the last one seen, since every post
     * sends the checked radio again.
     */
    protected ViewAction onValueChange(final int newIndex) {
        final boolean stateChanged = newIndex != selectedIndex;
        selectedIndex = newIndex;

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
            @Override
            public void execute(Component view) {
                if (stateChanged) {
                    ((RadioBox) view).setSelectedIndex(newIndex);
                }
            }
        };
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            return onValueChange(Integer.parseInt((String) parameters.get(INPUT_NAME)));
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
