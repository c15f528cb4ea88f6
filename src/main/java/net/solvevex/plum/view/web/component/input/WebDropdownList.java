/*
 * Renders a DropdownList as a plain select element and maps a posted value back to a selected
 * index on the model. createHtmlElement snapshots the model's options into optionList and its
 * selected index into selectedIndex. onValueChange looks the posted value up in that snapshot, so
 * the lookup uses the options as they were rendered even if the model has changed since. The model
 * is told only when the index differs from the last one known.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ViewOption;
import net.solvevex.plum.view.component.listbox.DropdownList;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebDropdownList extends AbstractWebComponent {


    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "select";

    private Element select;
    /**
     * Snapshot of the rendered options; a selectedIndex of -1 means nothing is selected.
     */
    private List<ViewOption> optionList;
    private int selectedIndex = -1;


    public WebDropdownList(String id, Component component) {
        super(id, component);
    }

    protected DropdownList getDropdownList() {
        return (DropdownList) component;
    }


    @Override
    public void createHtmlElement() {

        DropdownList dlist = getDropdownList();

        optionList = new ArrayList<ViewOption>();

        Options inputOptions = dlist.getOptions();
        for (int i = 0; i < inputOptions.size(); i++) {
            Object item = inputOptions.get(i);
            // Each item's toString serves as both value and label, and a null item becomes an
            // empty string.
            String itemText = (item == null ? "" : item.toString());

            String value = itemText;
            String text = itemText;
            ViewOption option = new ViewOption(value, text);
            optionList.add(option);
        }


        selectedIndex = dlist.getSelectedIndex();


        select = new Element(Tag.valueOf("select"), "");
        select.attr("id", id);
        select.attr("name", getFullInputName(INPUT_NAME));

        createOptionElements(select);

        if (getDropdownList().containsListener(VALUE_CHANGE)) {
            // For id s1 this gives _plum_post('s1','select','VALUE_SET'); it is set only when a
            // valueChange listener exists.
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            select.attr("onChange", onChange);

        }
        // The select is the outer element itself, and no inner element is set.
        htmlOuterElement = select;
        htmlInnerElement = null;
    }

    private void createOptionElements(Element select) {

        // Without a selection a blank option is shown and posted, so the browser does not submit
        // the first option as if the user had chosen it.
        if (selectedIndex == -1) {
            Element blank = new Element(Tag.valueOf("option"), "");
            blank.attr("value", "");
            blank.attr("selected", "selected");
            select.appendChild(blank);
        }

        for (int i = 0; i < optionList.size(); i++) {
            ViewOption option = optionList.get(i);
            Element optionElement = new Element(Tag.valueOf("option"), "");
            optionElement.attr("value", option.getValue());
            optionElement.appendText(option.getText());

            // At most one option is marked; an index out of range marks none.
            if (i == selectedIndex) {
                optionElement.attr("selected", "selected");
            }

            select.appendChild(optionElement);
        }

    }


    /**
     * Takes the first option whose value equals the posted text, so with options a, b, a a post of
     * a gives index 0. An empty post from the blank option matches an option with empty text if
     * one exists; otherwise it gives -1, as a missing value does.
     */
    protected ViewAction onValueChange(final String newValue) {

        final int oldSelectedIndex = selectedIndex;

        int newSelectedIndex = -1;
        for (int i = 0; i < optionList.size(); i++) {
            ViewOption viewOption = optionList.get(i);

            if (viewOption.getValue().equals(newValue)) {
                newSelectedIndex = i;
                break;
            }
        }

        final boolean stateChanged = oldSelectedIndex != newSelectedIndex;
        if (stateChanged) {
            selectedIndex = newSelectedIndex;
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {

            @Override
            public void execute(Component view) {
                // Reads the selectedIndex field when the action runs, not a copy taken here.
                if (stateChanged) {
                    DropdownList dropdownList = (DropdownList) view;
                    dropdownList.setSelectedIndex(selectedIndex, true);
                }
            }
        };

    }

    /**
     * Only VALUE_SET is handled, reading the posted value under select; any other event throws a
     * RuntimeException.
     */
    @Override
    public ViewAction processEvent(WebEvent event, Map<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {


            String newValue = (String) parameters.get(INPUT_NAME);
            return onValueChange(newValue);

        }
        throw new RuntimeException("unknow event:" + event);

    }
}
