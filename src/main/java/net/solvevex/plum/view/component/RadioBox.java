/*
 * Single-choice selector that builds one RadioItem per option, each holding the option's view or a
 * text label. It tracks the choice as an index, where -1 means none. setOptions rebuilds the
 * items, and the item and value setters route through setSelectedIndex, which alone changes the
 * choice.
 */
package net.solvevex.plum.view.component;

import net.solvevex.plum.view.ComponentVisitor;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SingleSelector;

public class RadioBox extends Component implements SingleSelector {

    private Options options;
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;

    @Override
    public Object accept(ComponentVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public void setOptions(Options objects) {
        this.options = objects;
        // The children are rebuilt, but selectedIndex is kept and now refers to the option at that
        // position in the new set; an index past the new set's end becomes -1.
        if (selectedIndex >= objects.size()) {
            selectedIndex = -1;
        }
        this.removeAllChildren();
        createItems();
        markDirty();
    }

    /**
     * Needs options set first. Each item is added as a direct child in option order, so child i is
     * option i. A null option with no view shows an empty label.
     */
    protected void createItems() {
        for (int i = 0; i < options.size(); ++i) {
            Object option = options.get(i);
            RadioItem item = addItem();

            addChild(item);

            Component itemContent;
            if (options.getView(i) != null) {
                itemContent = options.getView(i);
            } else {
                String str = option == null ? "" : option.toString();
                itemContent = new Label(str);
            }

            item.addChild(itemContent);
        }
    }

    public RadioItem addItem() {
        return new RadioItem(this);
    }

    @Override
    public Options getOptions() {
        return options;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Events fire only when the index changes, compared by index; e.g. going from 0 to 2 over [x,
     * y, z] fires stateChange, then valueChange(x, z). Dirty is set even when nothing changed.
     */
    @Override
    public void setSelectedIndex(int index) {
        int oldSelectedIndex = selectedIndex;
        Object oldSelectedValue = getSelectedValue();

        this.selectedIndex = index;

        if (oldSelectedIndex != index) {
            Object newVal = getSelectedValue();
            notifyEventListeners(EVENT_STATE_CHANGE);
            notifyEventListeners(EVENT_VALUE_CHANGE, oldSelectedValue, newVal);
        }

        markDirty();
    }

    /**
     * Turns the item into its child position, which createItems keeps equal to its option index.
     */
    public void setSelectedItem(RadioItem item) {
        int index = indexOf(item);
        setSelectedIndex(index);
    }

    @Override
    public Object getSelectedValue() {
        // A null return means either no selection or a selected option that is itself null.
        if (selectedIndex >= 0) {
            return options.get(selectedIndex);
        }
        return null;
    }

    @Override
    public void setSelectedValue(Object value) {
        // A value not among the options is ignored: nothing changes and no events fire.
        int index = options.indexOf(value);
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }
}
