package net.solvevex.plum.view.web.component.input;

import java.util.Map;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.FilePicker;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

/**
 * File input. A chosen file is posted with the form and becomes the picker's value; with a
 * stateChange listener, choosing a file posts at once.
 */
public class WebFilePicker extends AbstractWebComponent {

    public static final String STATE_CHANGE = "stateChange";

    private final String INPUT_NAME = "input";

    private File file;

    public WebFilePicker(String id, Component component) {
        super(id, component);
    }

    @Override
    public void createHtmlElement() {
        htmlOuterElement = new Element(Tag.valueOf("input"), "");
        htmlOuterElement.attr("type", "file");
        htmlOuterElement.attr("name", getFullInputName(INPUT_NAME));

        if (getComponent().containsListener(STATE_CHANGE)) {
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            htmlOuterElement.attr("onChange", onChange);
        }
        htmlInnerElement = null;
    }

    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {
            // Browsers post no file when none was chosen, so the value is only replaced by a new one.
            // One upload comes as the form value and again as the change action: the same file
            // is set once.
            final File newValue = (File) parameters.get(INPUT_NAME);
            final boolean stateChanged = newValue != null && newValue != file;
            if (stateChanged) {
                file = newValue;
            }
            return new AbstractViewAction(WebEvent.VALUE_SET.name()) {
                @Override
                public void execute(Component view) {
                    if (stateChanged) {
                        ((FilePicker) view).setValue(newValue, true);
                    }
                }
            };
        }
        throw new RuntimeException("unknow event:" + event);
    }
}
