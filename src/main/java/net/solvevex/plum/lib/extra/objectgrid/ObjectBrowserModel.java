/*
 * Contract for an object browser's model: it supplies the collection to page through, receives the
 * selector and view updater in init, and relays refresh and selection requests.
 */
package net.solvevex.plum.lib.extra.objectgrid;

import java.util.List;

import net.solvevex.common.RuntimeGenericType;
import net.solvevex.common.collection.Browsable;
import net.solvevex.plum.view.component.model.MultipleSelector;

public interface ObjectBrowserModel<T> extends RuntimeGenericType {

    void init(MultipleSelector<T> multipleSelector, ViewUpdater viewUpdater);

    Browsable<T> getBrowsable();

    MultipleSelector<T> getMultipleSelector();

    void updateView();


    List<T> getSelection();
}
