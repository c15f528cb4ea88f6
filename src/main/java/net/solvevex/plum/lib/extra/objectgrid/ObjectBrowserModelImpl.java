/*
 * Model that holds the browsable given at construction. init supplies the selector and the
 * updater, after which updateView and getSelection delegate to them. Both stay null until init or
 * their setters are called, so these calls need init first.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import java.util.List;
import java.util.Map;

import net.solvevex.common.collection.Browsable;
import net.solvevex.plum.view.component.model.MultipleSelector;

public class ObjectBrowserModelImpl<T> implements ObjectBrowserModel<T> {
    private Browsable<T> browsable;
    private MultipleSelector<T> multipleSelector;
    private ViewUpdater viewUpdater;

    public ObjectBrowserModelImpl(Browsable<T> browsable) {
        this.browsable = browsable;
    }

    public void init(MultipleSelector<T> multipleSelector, ViewUpdater viewUpdater) {
        this.multipleSelector = multipleSelector;
        this.viewUpdater = viewUpdater;
    }

    public Browsable<T> getBrowsable() {
        return browsable;
    }

    public void setBrowsable(Browsable<T> browsable) {
        this.browsable = browsable;
    }

    public MultipleSelector<T> getMultipleSelector() {
        return multipleSelector;
    }

    public void setMultipleSelector(MultipleSelector<T> multipleSelector) {
        this.multipleSelector = multipleSelector;
    }

    public ViewUpdater getViewUpdater() {
        return viewUpdater;
    }

    public void setViewUpdater(ViewUpdater viewUpdater) {
        this.viewUpdater = viewUpdater;
    }

    /**
     * In the browser built by ObjectBrowserViewBuilder, this rebuilds only the grid.
     */
    public void updateView() {
        getViewUpdater().update();
    }


    /**
     * The element type variables come from the browsable; the view builder reads "T" from them to
     * learn the row class.
     */
    public Map<String, Class> getActualGenericTypeVariables() {
        return browsable.getActualGenericTypeVariables();
    }

    public List<T> getSelection() {
        return multipleSelector.getSelection();
    }
}
