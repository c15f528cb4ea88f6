/*
 * Renders a ListBox as a select element, with multiple selection when the model asks for it, and
 * maps the posted values back to a set of selected indices. createHtmlElement snapshots the
 * options and the model's selection, then wraps the select in a span together with a hidden input.
 * onValueChange rebuilds selectedIndices from the posted values, looking each up in the snapshot.
 * Every post is passed to the model, whether or not the selection changed.
 */
package net.solvevex.plum.view.web.component.input;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.solvevex.common.ListValueMap;
import net.solvevex.plum.view.component.Component;
import net.solvevex.plum.view.component.ListBox;
import net.solvevex.plum.view.component.ViewOption;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SelectionMode;
import net.solvevex.plum.view.event.AbstractViewAction;
import net.solvevex.plum.view.event.ViewAction;
import net.solvevex.plum.view.event.WebEvent;
import net.solvevex.plum.view.web.component.AbstractWebComponent;

import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public class WebListBox extends AbstractWebComponent {


    public static final String VALUE_CHANGE = "valueChange";

    private final String INPUT_NAME = "select";

    private final String PRESENT_NAME = "present";

    private Element select;
    private List<ViewOption> optionList;
    /**
     * Indices into optionList; the set is refilled on every render and on every post.
     */
    private Set<Integer> selectedIndices = new HashSet<>();


    public WebListBox(String id, Component component) {
        super(id, component);
    }

    protected ListBox getListBox() {
        return (ListBox) component;
    }


    @Override
    public void createHtmlElement() {

        ListBox listBox = getListBox();

        optionList = new ArrayList<ViewOption>();

        Options inputOptions = listBox.getOptions();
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


        // The set is refilled from the model, so a render shows only what the model selects.
        selectedIndices.clear();
        selectedIndices.addAll(listBox.getSelectedIndices());


        select = new Element(Tag.valueOf("select"), "");

        // Single selection adds no attribute, so the select allows only one chosen option.
        if (listBox.getSelectionMode() == SelectionMode.MULTIPLE) {
            select.attr("multiple", "");
        }

        select.attr("id", id);
        select.attr("name", getFullInputName(INPUT_NAME));


        // Shows four rows, whatever the number of options.
        select.attr("size", "4");

        createOptionElements(select);

        if (getListBox().containsListener(VALUE_CHANGE)) {
            // For id L1 this gives _plum_post('L1','select','VALUE_SET'); it is added only when a
            // valueChange listener exists.
            String onChange = String.format("_plum_post('%s','%s','%s')", getId(), INPUT_NAME, WebEvent.VALUE_SET.name());
            select.attr("onChange", onChange);

        }
        // Browsers post nothing for a select without a selection. The hidden field makes the box
        // appear in every post, so clearing the selection reaches the model too. The wrapper
        // carries the id; disabled is copied onto the select.
        htmlOuterElement = new Element(Tag.valueOf("span"), "");
        Element present = new Element(Tag.valueOf("input"), "");
        present.attr("type", "hidden");
        present.attr("name", getFullInputName(PRESENT_NAME));
        htmlOuterElement.appendChild(present);
        htmlOuterElement.appendChild(select);
        if (listBox.isDisabled()) {
            select.attr("disabled", "disabled");
        }
        // The span is the outer element, and no inner element is set.
        htmlInnerElement = null;
    }

    private boolean isSelected(int index) {
        for (int i : selectedIndices) {
            if (i == index) {
                return true;
            }
        }
        return false;
    }

    private void createOptionElements(Element select) {

        for (int i = 0; i < optionList.size(); i++) {
            ViewOption option = optionList.get(i);
            Element optionElement = new Element(Tag.valueOf("option"), "");
            optionElement.attr("value", option.getValue());
            optionElement.appendText(option.getText());

            if (isSelected(i)) {
                optionElement.attr("selected", "selected");
            }

            select.appendChild(optionElement);
        }

    }

    /**
     * Every option whose value equals a posted value is selected, so with options x, y, x a post
     * of x selects indices 0 and 2. Posted values with no match are dropped. Each posted item is
     * cast to String.
     */
    protected ViewAction onValueChange(final List<Object> newValue) {

        selectedIndices.clear();

        for (int j = 0; j < newValue.size(); j++) {
            String newVal = (String) newValue.get(j);
            for (int i = 0; i < optionList.size(); i++) {
                ViewOption viewOption = optionList.get(i);

                if (viewOption.getValue().equals(newVal)) {
                    selectedIndices.add(i);
                }
            }
        }

        return new AbstractViewAction(WebEvent.VALUE_SET.name()) {

            @Override
            public void execute(Component view) {
                ListBox listBox = (ListBox) view;
                // Passes the selectedIndices field itself, as it stands when the action runs, and
                // does so even when the selection is unchanged.
                listBox.setSelectedIndices(selectedIndices, true);
            }
        };

    }

    /**
     * Only VALUE_SET is handled; any other event throws a RuntimeException.
     */
    @Override
    public ViewAction processEvent(WebEvent event, ListValueMap<String, Object> parameters) {
        if (event == WebEvent.VALUE_SET) {


            // A multiple select can post several values under one name, so this is a list. None
            // is posted when nothing is selected.
            List<Object> newValue = parameters.get(INPUT_NAME);
            if (newValue == null) {
                newValue = new ArrayList<Object>();
            }
            return onValueChange(newValue);

        }
        throw new RuntimeException("unknow event:" + event);

    }
}
