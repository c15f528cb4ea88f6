/*
 * Keeps single-mode and multiple-mode selection state side by side over one Options list:
 * selectedIndex holds the single selection and selectedIndices holds the multiple one. Either can
 * be set by position or by value. Value-based setters map values to positions with
 * options.indexOf, and the getters map positions back with options.get, so options must be set
 * before any value-based call. The two selections do not affect each other, and this class only
 * stores and returns selectionMode.
 */
package net.solvevex.plum.view.component;

import java.util.HashSet;
import java.util.Set;

import net.solvevex.plum.view.component.listbox.MultipleSelector;
import net.solvevex.plum.view.component.listbox.Options;
import net.solvevex.plum.view.component.listbox.SelectionMode;
import net.solvevex.plum.view.component.listbox.SingleSelector;

/**
 * 단일 선택 모드와 다중 선택 모드를 모두 만족시키는 모델
 */
public class SelectorModel implements SingleSelector, MultipleSelector<Object> {

    protected Options options;

    public void setOptions(Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return this.options;
    }

    /**
     * -1 means no selection; getSelectedValue returns null for it and for any index outside
     * options.
     */
    private int selectedIndex = -1;

    protected Set<Integer> selectedIndices = new HashSet<>();

    protected SelectionMode selectionMode;

    public SelectorModel() {
        this.selectionMode = SelectionMode.SINGLE;
    }

    public SelectorModel(SelectionMode selectionMode) {
        this.selectionMode = selectionMode;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stored without a range check; an out-of-range index later makes getSelectedValue return
     * null.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public Object getSelectedValue() {
        if (selectedIndex >= 0 && selectedIndex < this.options.size()) {
            return this.options.get(selectedIndex);
        }
        return null;
    }

    public void setSelectedValue(Object value) {
        getSelectedValue();
        // A value that is not in options leaves the current index unchanged rather than clearing
        // it.
        int index = this.options.indexOf(value);
        if (index >= 0) {
            setSelectedIndex(index);
        }
    }

    /**
     * Returns the live set, so changes made through it change the model.
     */
    public Set<Integer> getSelectedIndices() {
        return this.selectedIndices;
    }

    /**
     * Copies the given indices into the existing set, so later changes to the argument do not
     * reach the model.
     */
    public void setSelectedIndices(Set<Integer> indices) {
        this.selectedIndices.clear();
        this.selectedIndices.addAll(indices);
    }

    public Set<Object> getSelectedValues() {
        Set<Object> values = new HashSet<>();

        for (int i : this.selectedIndices) {
            values.add(this.options.get(i));
        }

        return values;
    }

    /**
     * Values that are not found are dropped, and a null set clears the selection; with options [a,
     * b, c] and values {c, x}, the result is {2}.
     */
    public void setSelectedValues(Set<Object> values) {
        this.selectedIndices.clear();
        if (values != null) {
            for (Object value : values) {
                Integer index = this.options.indexOf(value);
                if (index >= 0) {
                    this.selectedIndices.add(index);
                }
            }
        }
    }

    public SelectionMode getSelectionMode() {
        return this.selectionMode;
    }
}
